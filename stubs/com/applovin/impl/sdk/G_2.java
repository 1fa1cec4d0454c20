// Stand-in for an AppLovin SDK internal (renamed, com.applovin.impl.sdk.G): a merged Runnable whose kind picks
// the task. The app posts kind 19 after a failed App Set id request; no AppLovin SDK is in this build, so a
// run is logged.
package com.applovin.impl.sdk;

import android.util.Log;

public final class G_2 implements Runnable {
    public final int kind;

    public G_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("AppLovinSdk", "task " + kind + " run: no AppLovin SDK in this build");
    }
}
