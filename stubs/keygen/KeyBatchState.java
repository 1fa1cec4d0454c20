// Stand-in for an ad SDK internal (renamed package, SDK not served here): the state of a run of key shares, the
// counter that gives each share its id byte.
package keygen;

public class KeyBatchState {
    public int counter;
}
