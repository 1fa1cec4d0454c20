// Java access to material-dialogs color's PreviewFrameView (com.afollestad.material-dialogs:color, served): the class is
// Kotlin-internal, so Kotlin code can't name it, but it is public to Java. Its own hex-input lambda (merged into
// app.callbacks3.CallbackDispatcher id 3) calls these two members.
package com.afollestad.materialdialogs.color.view;

import android.view.View;

public final class PreviewFrameViews {
    private PreviewFrameViews() {
    }

    /** Asks the view's onHexChanged callback about a typed colour; true lets the view take it. */
    public static boolean onHexChanged(View view, int color) {
        return ((PreviewFrameView) view).getOnHexChanged().invoke(color);
    }

    public static void setColor(View view, int color) {
        ((PreviewFrameView) view).setColor(color);
    }
}
