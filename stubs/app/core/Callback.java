// Stand-in for the Mediation Test Suite's data-store listener (renamed into app.core; the suite is not served here):
// called once the loaded configuration is stored.
package app.core;

public interface Callback {
    void call();
}
