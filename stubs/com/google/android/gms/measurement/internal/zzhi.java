// Stand-in for an obfuscated interface of Google Analytics for Firebase (measurement.internal.zzhi, not served): the
// one event interceptor, which sees each event before the listeners do.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhi {
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
