// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): the parsed configuration response, its
// items, networks and whether this is a test device (b()).
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.List;

public class ConfigResponse {
    public final List<ConfigurationItem> items;
    public final List<?> networks;
    public boolean isTestDevice;

    public ConfigResponse(List<ConfigurationItem> items, List<?> networks) {
        this.items = items;
        this.networks = networks;
    }

    public List<ConfigurationItem> a() {
        return items;
    }

    public boolean b() {
        return isTestDevice;
    }
}
