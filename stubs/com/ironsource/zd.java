// Stand-in for an ironSource SDK internal (renamed, com.ironsource.zd) and its item class zd.b:
// the click handler R8 merged into app.listeners.ViewClickListener kind 1. No ironSource SDK or
// backend is in this build and nothing here creates its views, so a click is logged and dropped.
package com.ironsource;

import android.util.Log;
import android.view.View;

public class zd {
    public static void b(zd owner, b_2 item, View view) {
        Log.d("IronSource", "click on " + view + " ignored: no ironSource SDK in this build");
    }

    public static class b_2 {
    }
}
