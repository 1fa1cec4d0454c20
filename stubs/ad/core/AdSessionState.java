// Stand-in for the Open Measurement SDK's ad-session bridge state (renamed ad.core.AdSessionState):
// the holder of the measured view. ad.core.WebViewEventClient (mode 0) asks it for its WebView and
// replaces the holder when that WebView's renderer is gone.
package ad.core;

import android.view.View;
import android.webkit.WebView;

public class AdSessionState {
    public ViewWrapper viewWrapper = new ViewWrapper(null);

    /** The WebView this session measures, or null when none is held (any more). */
    public WebView webView() {
        View view = viewWrapper.get();
        return view instanceof WebView ? (WebView) view : null;
    }
}
