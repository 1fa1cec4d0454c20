/*
 * Forwards measurement events whose names are in the owning hub's allowed set to the hub's
 * channel. Each one goes out as message type 2 carrying a single events string.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhf;

import java.util.HashSet;

public final class ConversionEventListener implements AppMeasurementSdk.OnEventListener {
    public final ConversionEventHub owner;

    public ConversionEventListener(ConversionEventHub conversionEventHub) {
        this.owner = conversionEventHub;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        ConversionEventHub conversionEventHub = this.owner;
        // Events whose names are not in the allowed set are dropped, so an empty set lets no event
        // through.
        if (conversionEventHub.allowedEvents.contains(name)) {
            Bundle message = new Bundle();
            HashSet eventNames = EventNames.eventNames;
            // The result of zzhf.zza is sent in place of the raw name. When that result is null,
            // the raw name is sent instead.
            String mappedName = zzhf.zza(name);
            if (mappedName == null) {
                mappedName = name;
            }
            message.putString("events", mappedName);
            conversionEventHub.channel.onMessageTriggered(2, message);
        }
    }
}
