// Stand-in for a Mediation Test Suite internal (R8-renamed utils.i): the suite's data store (e) and context (a()).
package com.google.android.ads.mediationtestsuite.utils;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkAdapterDataStore;

public final class i_2 {
    public static NetworkAdapterDataStore e;
    public static Context context;

    private i_2() {
    }

    public static Context a() {
        return context;
    }
}
