// Stand-in for a renamed ad-SDK signal callback (not served).
package s8;

public interface SignalCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
