// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): an ad network and its configs (a(config) adds one).
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.ArrayList;
import java.util.List;

public class Network {
    public final List<NetworkConfig> configs = new ArrayList<>();

    public void a(NetworkConfig config) {
        configs.add(config);
    }
}
