// Stand-in for Amazon WhisperLink's LAN channel (renamed; not served): available while Wi-Fi or Ethernet is the
// active network; its route is this device's first non-loopback IPv4 address.
package lan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import app.model.Route;
import channel.ExternalChannel;
import dc.TransportException;
import pool.ObjectPoolFactory;

public class LanChannel implements ExternalChannel {
    public final Context context;
    public final ObjectPoolFactory owner;
    public volatile boolean started;

    public LanChannel(Context context, ObjectPoolFactory owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public String getChannelId() {
        return "lan";
    }

    @Override
    public boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    @Override
    public Route getRoute() throws TransportException {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return new Route(address.getHostAddress());
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            throw new TransportException("No network interfaces: " + e.getMessage());
        }
        throw new TransportException("No IPv4 address on this device");
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }
}
