// Stand-in for an obfuscated class of Google Analytics for Firebase (internal.measurement.zzee, not served): the
// in-process measurement client. There is no measurement service here: events go to the Android log, the
// interceptor and the listeners; user and conditional properties are kept in memory.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzhi;
import com.google.android.gms.measurement.internal.zzhj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class zzee {
    private final List<zzhj> listeners = new CopyOnWriteArrayList<>();
    private final List<Bundle> conditionalProperties = new CopyOnWriteArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final Map<String, Long> exposures = new HashMap<>();
    private final AtomicLong eventIds = new AtomicLong(new java.util.Random().nextLong());
    private final String appInstanceId = UUID.randomUUID().toString();
    private final String gmpAppId;
    private volatile zzhi interceptor;
    private volatile String screenName;
    private volatile String screenClass;

    public zzee(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    /** Most user properties one origin may set. */
    public int zza(String origin) {
        return 25;
    }

    /** A fresh event id. */
    public long zzb() {
        return eventIds.incrementAndGet();
    }

    /** The test flag of the given type; none is set outside the measurement service, so null. */
    public Object zzh(int type) {
        return null;
    }

    public String zzl() {
        return screenClass;
    }

    public String zzm() {
        return screenName;
    }

    public String zzn() {
        return gmpAppId;
    }

    public String zzo() {
        return appInstanceId;
    }

    /** Conditional user properties with this name prefix (all when null); origin is the property's origin. */
    public List<Bundle> zzp(String origin, String prefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            String name = property.getString("name");
            if ((origin == null || origin.equals(property.getString("origin"))) && (prefix == null || (name != null && name.startsWith(prefix)))) {
                result.add(property);
            }
        }
        return result;
    }

    /** User properties whose names start with prefix; names starting "_" only when includeInternal. */
    public Map<String, Object> zzq(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        synchronized (userProperties) {
            for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
                String name = entry.getKey();
                if ((includeInternal || !name.startsWith("_")) && (prefix == null || name.startsWith(prefix))) {
                    result.put(name, entry.getValue());
                }
            }
        }
        return result;
    }

    /** Begins an ad unit's exposure. */
    public void zzu(String adUnitId) {
        synchronized (exposures) {
            exposures.put(adUnitId, System.currentTimeMillis());
        }
    }

    /** Clears the conditional user property with this name. */
    public void zzv(String name, String prefix, Bundle bundle) {
        for (Bundle property : conditionalProperties) {
            if (name != null && name.equals(property.getString("name"))) {
                conditionalProperties.remove(property);
            }
        }
    }

    /** Ends an ad unit's exposure, logging how long it was shown. */
    public void zzw(String adUnitId) {
        Long start;
        synchronized (exposures) {
            start = exposures.remove(adUnitId);
        }
        if (start != null) {
            Bundle params = new Bundle();
            params.putString("_ai", adUnitId);
            params.putLong("_xt", System.currentTimeMillis() - start);
            zzz("am", "_xu", params, System.currentTimeMillis());
        }
    }

    public void zzy(String origin, String name, Bundle params) {
        zzz(origin, name, params, System.currentTimeMillis());
    }

    public void zzz(String origin, String name, Bundle params, long timestamp) {
        Log.i("AppMeasurement", "event " + name + " from " + origin + ": " + params);
        zzhi current = interceptor;
        if (current != null) {
            current.interceptEvent(origin, name, params, timestamp);
        }
        for (zzhj listener : listeners) {
            listener.onEvent(origin, name, params, timestamp);
        }
    }

    public void zzB(zzhj listener) {
        listeners.add(listener);
    }

    /** Sets a conditional user property (a bundle with "name", "origin", "value"). */
    public void zzD(Bundle property) {
        zzv(property.getString("name"), null, null);
        conditionalProperties.add(new Bundle(property));
        synchronized (userProperties) {
            userProperties.put(property.getString("name"), property.get("value"));
        }
    }

    public void zzJ(zzhi interceptor) {
        this.interceptor = interceptor;
    }

    public void zzO(zzhj listener) {
        listeners.remove(listener);
    }
}
