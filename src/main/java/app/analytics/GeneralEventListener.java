/*
 * Forwards each measurement event to the hub's channel as message type 3, provided its origin is
 * non-null and not crash and its name is not in EventNames.eventNames.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class GeneralEventListener implements AppMeasurementSdk.OnEventListener {
    public final GeneralEventHub owner;

    public GeneralEventListener(GeneralEventHub generalEventHub) {
        this.owner = generalEventHub;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        GeneralEventHub generalEventHub = this.owner;
        if (origin != null && !origin.equals("crash") && !EventNames.eventNames.contains(name)) {
            Bundle message = new Bundle();
            message.putString("name", name);
            message.putLong("timestampInMillis", timestamp);
            // The event's params bundle is nested unchanged under params, next to the name and the
            // timestamp.
            message.putBundle("params", params);
            generalEventHub.channel.onMessageTriggered(3, message);
        }
    }
}
