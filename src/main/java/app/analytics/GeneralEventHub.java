package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Registers its listener on construction; the channel is assigned first, so callbacks always see
 * it.
 */
public final class GeneralEventHub {
    public final b4.d_2 channel;

    public GeneralEventHub(AppMeasurementSdk appMeasurementSdk, b4.d_2 channel) {
        this.channel = channel;
        appMeasurementSdk.registerOnMeasurementEventListener(new GeneralEventListener(this));
    }
}
