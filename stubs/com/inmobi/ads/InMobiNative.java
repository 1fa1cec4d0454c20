// Stand-in for InMobi's native ad (not served; ads are plain stand-ins): its primary view is a plain view of the
// requested width and half as high.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class InMobiNative {
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        View view = convertView != null ? convertView : new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, width / 2));
        return view;
    }
}
