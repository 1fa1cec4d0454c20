// Stand-in for Firebase's com.google.firebase.analytics.connector.AnalyticsConnector: the listener through which
// Firebase components get analytics messages.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }
}
