// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): the batch ad request's callbacks,
// b(config) after each config is tested, a() when all are done (R8-renamed members as the app calls them).
package com.google.android.ads.mediationtestsuite;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

public interface BatchAdRequestCallbacks {
    void a();

    void b(NetworkConfig config);
}
