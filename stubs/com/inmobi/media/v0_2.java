// Stand-in for an InMobi SDK internal (renamed, com.inmobi.media.v0): keeps the app-set id and scope the
// App Set client reported, for the SDK's requests; app.listeners.AppSetIdListener hands it over. No InMobi SDK here.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public final class v0_2 {
    public static volatile String appSetId;
    public static volatile int appSetIdScope;

    private v0_2() {
    }

    public static void a(AppSetIdInfo info) {
        if (info == null) {
            return;
        }
        appSetId = info.getId();
        appSetIdScope = info.getScope();
    }
}
