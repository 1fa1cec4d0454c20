// Stand-in for an internal list of Google Analytics for Firebase, carried renamed as app.analytics.EventNames in the
// app's build: the event names the analytics connector does not hand on to general listeners. This stand-in keeps
// none back. It also holds the origin and parameter checks analytics.AppMeasurementConnector applies.
package app.analytics;

import java.util.HashSet;

public final class EventNames {
    public static final HashSet<String> eventNames = new HashSet<>();

    /** Origins that may not log through the connector nor register a listener: the app's own. */
    public static final HashSet<String> blockedOrigins = new HashSet<>(java.util.Arrays.asList("app", "am"));

    /** An event needs a name, and each of its parameters a name and a value analytics can hold. */
    public static boolean checkEventParams(android.os.Bundle bundle, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        if (bundle == null) {
            return true;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (key == null || key.isEmpty() || !(value == null || value instanceof String || value instanceof Long
                    || value instanceof Integer || value instanceof Double || value instanceof Boolean)) {
                return false;
            }
        }
        return true;
    }

    /** Internal names (starting "_") are only taken from Firebase's own origins. */
    public static boolean checkOriginEvent(android.os.Bundle bundle, String origin, String name) {
        if (!name.startsWith("_")) {
            return true;
        }
        return "clx".equals(origin) || "crash".equals(origin) || "fiam".equals(origin) || "fcm".equals(origin) || "fdl".equals(origin);
    }

    private EventNames() {
    }
}
