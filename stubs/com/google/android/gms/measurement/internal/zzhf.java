// Stand-in for an obfuscated internal of Google Analytics for Firebase (com.google.android.gms.measurement.internal.zzhf),
// which maps an event's internal short name to its public name. This stand-in has no such table, so it answers null
// and callers keep the name as logged.
package com.google.android.gms.measurement.internal;

public final class zzhf {
    private zzhf() {
    }

    public static String zza(String name) {
        return null;
    }
}
