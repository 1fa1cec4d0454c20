package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

/**
 * Registers its listener as soon as it is constructed, so events can arrive before the constructor
 * returns.
 */
public final class ConversionEventHub {
    public final com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener channel;
    public final HashSet allowedEvents;

    public ConversionEventHub(AppMeasurementSdk appMeasurementSdk, com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener channel) {
        this.channel = channel;
        appMeasurementSdk.registerOnMeasurementEventListener(new ConversionEventListener(this));
        // Created after registration; a callback that arrives first would read a null set.
        this.allowedEvents = new HashSet();
    }
}
