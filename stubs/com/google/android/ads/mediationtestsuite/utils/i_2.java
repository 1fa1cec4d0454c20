// Stand-in for a Mediation Test Suite internal (R8-renamed utils.i): the suite's data store (e), context (a()), the
// loaded configuration items and network configs by id (a, b) and the listeners told once they are stored (c).
package com.google.android.ads.mediationtestsuite.utils;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkAdapterDataStore;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.Callback;

public final class i_2 {
    public static NetworkAdapterDataStore e;
    public static Context context;
    public static final Map<String, ConfigurationItem> a = new HashMap<>();
    public static final Map<Integer, NetworkConfig> b = new HashMap<>();
    public static final List<Callback> c = new ArrayList<>();

    private i_2() {
    }

    public static Context a() {
        return context;
    }
}
