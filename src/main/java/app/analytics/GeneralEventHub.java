/*
 * Holds the channel that GeneralEventListener reports to. The constructor registers that listener
 * with the measurement SDK after setting the channel, so the listener can always reach it.
 */
package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class GeneralEventHub {
    public final com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener channel;

    public GeneralEventHub(AppMeasurementSdk appMeasurementSdk, com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener channel) {
        this.channel = channel;
        appMeasurementSdk.registerOnMeasurementEventListener(new GeneralEventListener(this));
    }
}
