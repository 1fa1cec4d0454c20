// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): the known networks (b()).
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.ArrayList;
import java.util.List;

public class NetworkAdapterDataStore {
    public final List<Network> networks = new ArrayList<>();

    public List<Network> b() {
        return networks;
    }
}
