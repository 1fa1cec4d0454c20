// Stand-in for Amazon WhisperLink's network state (renamed; not served): which networks are connected and whether a
// mobile connection may be used.
package util;

public class NetworkState {
    public boolean mobileConnected;
    public boolean mobileAllowed;
    public boolean wifiConnected;
    public boolean ethernetConnected;

    public NetworkState() {
    }

    public NetworkState(NetworkState other) {
        mobileConnected = other.mobileConnected;
        mobileAllowed = other.mobileAllowed;
        wifiConnected = other.wifiConnected;
        ethernetConnected = other.ethernetConnected;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState state = (NetworkState) other;
        return mobileConnected == state.mobileConnected && mobileAllowed == state.mobileAllowed
                && wifiConnected == state.wifiConnected && ethernetConnected == state.ethernetConnected;
    }

    @Override
    public int hashCode() {
        return (mobileConnected ? 1 : 0) | (mobileAllowed ? 2 : 0) | (wifiConnected ? 4 : 0) | (ethernetConnected ? 8 : 0);
    }

    @Override
    public String toString() {
        return "NetworkState(mobile:" + mobileConnected + ", mobileAllowed:" + mobileAllowed + ", wifi:" + wifiConnected
                + ", ethernet:" + ethernetConnected + ")";
    }
}
