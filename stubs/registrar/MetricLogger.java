// Stand-in for Amazon WhisperLink's per-channel explorer entry (renamed; not served): the explorer name that serves
// an external channel. No channel of this build has an explorer of its own besides mDNS.
package registrar;

import java.util.HashMap;
import java.util.Map;

public class MetricLogger {
    public static final Map<String, String> NAMES_BY_CHANNEL = new HashMap<>();

    public final String channelId;
    public final String name;

    public MetricLogger(String channelId, String name) {
        this.channelId = channelId;
        this.name = name;
    }
}
