// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), not served here: the conversion
// listener that AppsFlyerLib.init takes.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
