// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): one ad unit item and its network configs (g()).
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationItem {
    public final List<NetworkConfig> configs = new ArrayList<>();
    public String id;

    public String c() {
        return id;
    }

    public List<NetworkConfig> g() {
        return configs;
    }
}
