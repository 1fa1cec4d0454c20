// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer), not served here.
// The served AppsFlyer SDK links against this listener type; it looks for GetAppsReferrerClient by name first
// and skips the Xiaomi referrer when that class is absent, as it is here.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
