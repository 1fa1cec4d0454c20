// Stand-in for the Open Measurement SDK's weak view holder (renamed ad.core.ViewWrapper): keeps the view
// an ad session measures without keeping it alive. Used by ad.core.WebViewEventClient (mode 0), which
// detaches a session's view by giving it an empty holder.
package ad.core;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewWrapper extends WeakReference<View> {
    public ViewWrapper(View view) {
        super(view);
    }
}
