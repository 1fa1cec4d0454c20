/*
 * Filters analytics events and listener registrations by origin before passing them to an
 * AppMeasurementSdk. forwardEvent logs an event only when its origin is not in the blocked set and
 * both EventNames checks accept the bundle. registerListener wraps the caller's listener in a hub
 * chosen by origin and stores it in a map keyed by origin. The handle it returns is built from
 * this connector and that origin.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import app.analytics.ConversionEventHub;
import app.analytics.EventNames;
import app.analytics.GeneralEventHub;
import review.ReviewManager;

import java.util.concurrent.ConcurrentHashMap;

public final class AppMeasurementConnector implements AnalyticsConnector {
    public static volatile AppMeasurementConnector INSTANCE = null;
    /**
     * Maps an origin string to the hub created for it; ConcurrentHashMap lets registration and
     * lookups run from several threads without outside locking.
     */
    public final ConcurrentHashMap listeners;
    public final AppMeasurementSdk sdk;

    public AppMeasurementConnector(AppMeasurementSdk sdk){
        // Preconditions.checkNotNull throws NullPointerException here, so a connector never holds
        // a null sdk and later calls need no check.
        Preconditions.checkNotNull(sdk);
        this.sdk = sdk;
        this.listeners = new ConcurrentHashMap();
    }
    @Override
    public final void forwardEvent(String origin, String name, Bundle bundle){
        // All three gates must pass, and the blocked-origin test runs first; any failure drops the
        // event silently.
        if(!EventNames.blockedOrigins.contains(origin) && EventNames.checkEventParams(bundle, name) && EventNames.checkOriginEvent(bundle, origin, name)){
            if("clx".equals(origin) && "_ae".equals(name)){
                // The caller's bundle is changed in place before logging, so the caller also sees
                // the added "_r" value of 1 afterwards.
                bundle.putLong("_r", 1L);
            }
            this.sdk.logEvent(origin, name, bundle);
        }
    }

    @Override
    public final AnalyticsConnector.AnalyticsConnectorHandle registerListener(AnalyticsConnector.AnalyticsConnectorListener reviewManager, String origin){
        Preconditions.checkNotNull(reviewManager);
        Object flagListener = null;
        if(!EventNames.blockedOrigins.contains(origin)){
            // A second registration for an origin that already has a non-null hub returns null,
            // leaving the first hub in place.
            if(!origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null){
                return null;
            }
            if("fiam".equals(origin)){
                flagListener = new ConversionEventHub(this.sdk, reviewManager);
            }else if("crash".equals(origin) || "clx".equals(origin)){
                flagListener = new GeneralEventHub(this.sdk, reviewManager);
            }
            // Origins other than "fiam", "crash" and "clx" yield no hub, and the method returns
            // null without touching the map.
            if(flagListener == null){
                return null;
            }
            this.listeners.put(origin, flagListener);
            return new ReviewManager(22, this, origin);
        }
        // Blocked origins are refused with null, just like duplicates and unknown origins.
        return null;
    }
}
