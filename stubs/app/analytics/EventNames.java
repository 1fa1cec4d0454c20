// Stand-in for an internal list of Google Analytics for Firebase, carried renamed as app.analytics.EventNames in the
// app's build: the event names the analytics connector does not hand on to general listeners. This stand-in keeps
// none back.
package app.analytics;

import java.util.HashSet;

public final class EventNames {
    public static final HashSet<String> eventNames = new HashSet<>();

    private EventNames() {
    }
}
