// Stand-in for an InMobi SDK internal (renamed, com.inmobi.media.o8): the owner of an InMobi ad
// view's click handler, merged by R8 into app.listeners.ViewClickListener kind 0. No InMobi SDK or
// backend is in this build and nothing here creates its ad views, so a click is logged and dropped.
package com.inmobi.media;

import android.util.Log;
import android.view.View;

public class o8_2 {
    public static void a(o8_2 owner, c8_2 item, View view) {
        Log.d("InMobi", "click on " + view + " ignored: no InMobi SDK in this build");
    }
}
