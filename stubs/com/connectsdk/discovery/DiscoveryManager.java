// Stand-in for Connect SDK (com.connectsdk:connect-sdk-android), not served here: finds TVs on the
// network. This stand-in reports the TVs named by the setting "connectsdk.tvs" (system property, a
// comma-separated list of "name@host" or "host"; by default one TV on this machine, 127.0.0.1); an
// empty setting means no TV is found. Events arrive on the main thread.
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public static final String TVS_SETTING = "connectsdk.tvs";
    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean running;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new DiscoveryManager(app);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new Error("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    public Context getContext() { return context; }

    public void addListener(DiscoveryManagerListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        for (ConnectableDevice d : devices.values()) {
            main.post(() -> listener.onDeviceAdded(this, d));
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public Map<String, ConnectableDevice> getAllDevices() { return devices; }

    public void start() {
        running = true;
        main.post(this::scan);
    }

    public void stop() {
        running = false;
    }

    /**
     * Runs once per start() rather than scanning until stop(); known hosts are skipped and none is
     * removed, so only onDeviceAdded fires. "Den@box" names the TV "Den"; a bare "box" gives "TV
     * box".
     */
    private void scan() {
        if (!running) return;
        String setting = System.getProperty(TVS_SETTING, "Stand-in TV@127.0.0.1");
        for (String entry : setting.split(",")) {
            entry = entry.trim();
            if (entry.isEmpty()) continue;
            int at = entry.lastIndexOf('@');
            String host = at >= 0 ? entry.substring(at + 1) : entry;
            String name = at >= 0 ? entry.substring(0, at) : "TV " + host;
            if (devices.containsKey(host)) continue;
            ConnectableDevice device = new ConnectableDevice(host, name, "Renderer");
            devices.put(host, device);
            for (DiscoveryManagerListener l : listeners) l.onDeviceAdded(this, device);
        }
    }
}
