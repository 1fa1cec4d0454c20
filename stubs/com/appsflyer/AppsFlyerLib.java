// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), not served here. init() keeps the
// dev key, listener and context; there is no attribution service, so no conversion data arrives.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static AppsFlyerLib instance;

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private Context context;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        this.context = context != null ? context.getApplicationContext() : null;
        return this;
    }
}
