// Stand-in for an obfuscated interface of Google Analytics for Firebase (measurement.internal.zzhj, not served): a
// listener told of each logged event (origin, name, parameters, time).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhj {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
