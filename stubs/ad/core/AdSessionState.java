// Stand-in for the Open Measurement SDK's ad-session bridge state (renamed ad.core.AdSessionState):
// the holder of the measured view. ad.core.WebViewEventClient (mode 0) asks it for its WebView and
// replaces the holder when that WebView's renderer is gone.
package ad.core;

import android.view.View;
import android.webkit.WebView;

public class AdSessionState {
    public ViewWrapper viewWrapper = new ViewWrapper(null);
    /** The session's media events (OM allows one); set by AdSessionFactory.createMediaEvents. */
    public app.dialog.OmAdEvents mediaEvents;
    /** When the session's native view hierarchy may first be sent, and how far that has gone (2 sent, 3 updated). */
    public long startTime;
    public int phase;
    /** The session these states belong to. */
    public AdSession session;

    public String id() {
        return session == null ? "" : session.id;
    }

    /** The last time ViewabilityTracker pushed to this session. */
    public java.util.Date date;

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    /** The WebView this session measures, or null when none is held (any more). */
    public WebView webView() {
        View view = viewWrapper.get();
        return view instanceof WebView ? (WebView) view : null;
    }
}
