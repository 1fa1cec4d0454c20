// Stand-in for a renamed ad-SDK internal (not served): runs a script in a web view.
package Z2;

import android.webkit.WebView;

public final class ViewDispatcher {
    private ViewDispatcher() {
    }

    public static void dispatch(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
