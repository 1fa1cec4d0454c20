package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

/**
 * Registers its listener as soon as it is constructed, so events can arrive before the constructor
 * returns; the allowed set is in place before that.
 */
public final class ConversionEventHub {
    public final com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener channel;
    public final HashSet allowedEvents;

    public ConversionEventHub(AppMeasurementSdk appMeasurementSdk, com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener channel) {
        this.channel = channel;
        this.allowedEvents = new HashSet();
        appMeasurementSdk.registerOnMeasurementEventListener(new ConversionEventListener(this));
    }
}
