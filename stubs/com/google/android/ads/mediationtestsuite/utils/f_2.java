// Stand-in for a Mediation Test Suite internal (R8-renamed utils.f): c(context) reads the stored app id, b() returns it.
package com.google.android.ads.mediationtestsuite.utils;

import android.content.Context;

public final class f_2 {
    private static String appId;

    private f_2() {
    }

    public static void c(Context context) {
        if (context != null) {
            appId = context.getSharedPreferences("com.google.android.gms.ads.SHARED_PREFS", 0).getString("app_id", null);
        }
    }

    public static String b() {
        return appId;
    }
}
