// Stand-in for a renamed internal of Amazon WhisperLink (not served): the JmDNS manager; its network part opens no sockets here (a device search is a host's job).
package J1;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.IOException;

import O1.NetworkConfig;
import O1.NetworkEndpoint;
import R1.JmdnsHost;
import app.model.ServiceConfig;

public class JmdnsManager {
    public Context context;
    public Object serviceContext;
    public Object util;
    public NetworkConfig networkConfig;
    public NetworkEndpoint endpoint;
    public ServiceConfig serviceConfig;
    public JmdnsExplorer explorer;
    public WifiManager.MulticastLock multicastLock;
    public JmdnsHost hostAddress;
    public String hostName;
    public boolean open;

    public void openSockets() throws IOException {
        if (hostAddress == null) {
            throw new IOException("No host address");
        }
        open = true;
    }

    public void setHostName(String name) {
        hostName = name;
    }

    public void shutdown() {
        open = false;
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
    }
}
