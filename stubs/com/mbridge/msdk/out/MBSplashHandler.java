// Stand-in for the Mintegral SDK's com.mbridge.msdk.out.MBSplashHandler (splash / app-open ads), not served here.
// There is no Mintegral network: show() puts nothing into the container and logs the call.
package com.mbridge.msdk.out;

import android.util.Log;
import android.view.ViewGroup;

public class MBSplashHandler {
    private final String placementId;
    private final String unitId;

    public MBSplashHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void show(ViewGroup group) {
        Log.d("Mintegral", "splash " + placementId + "/" + unitId + " shown and closed: no Mintegral SDK in this build");
    }
}
