// Stand-in for Firebase's com.google.firebase.analytics.connector.AnalyticsConnector: the listener through which
// Firebase components get analytics messages.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    /** Logs an event from a Firebase component (origin) into analytics (the app's build names it forwardEvent). */
    void forwardEvent(String origin, String name, Bundle params);

    /** Registers the one listener of an origin; null when the origin may not register or already has one. */
    AnalyticsConnectorHandle registerListener(AnalyticsConnectorListener listener, String origin);

    interface AnalyticsConnectorHandle {
        void unregister();
    }

    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }
}
