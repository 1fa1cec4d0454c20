// Stand-in for Amazon WhisperLink's network state receiver (renamed; not served): tracks the active network type and
// hands each changed NetworkState to the platform manager.
package platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import util.NetworkState;

public class NetworkStateChangeListener extends BroadcastReceiver {
    public int networkType;
    public boolean registered;
    public NetworkState lastState;
    public Handler handler;
    public NetworkState state;

    public void updateNetworkType(int type) {
        networkType = type;
        state.wifiConnected = type == ConnectivityManager.TYPE_WIFI;
        state.ethernetConnected = type == ConnectivityManager.TYPE_ETHERNET;
        state.mobileConnected = type == ConnectivityManager.TYPE_MOBILE;
    }

    public void notifyStateChanged(NetworkState newState) {
        if (newState.equals(lastState)) {
            return;
        }
        lastState = newState;
        PlatformManager manager = PlatformManager.getInstance();
        if (manager != null) {
            manager.onNetworkStateChanged(newState);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        updateNetworkType(info == null || !info.isConnected() ? 8 : info.getType());
        notifyStateChanged(new NetworkState(state));
    }
}
