// Stand-in for a renamed internal of Amazon WhisperLink (not served): the router's connection context: registrar, bridge executor, log tag, router id and security.
package O1;

import dc.Transport;
import k2.ConnectionExecutor;

public class Identity {
    public static long launchTimeout = 5000L;
    public AudioAlbumFragment registry = new AudioAlbumFragment();
    public ConnectionExecutor connectionExecutor = new ConnectionExecutor();
    public String tag = "Router";
    public String routerId = "";
    public boolean secure;

    public static String setupMetricName(String prefix, Transport transport) {
        return prefix + (transport == null ? "null" : transport.getClass().getSimpleName());
    }
}
