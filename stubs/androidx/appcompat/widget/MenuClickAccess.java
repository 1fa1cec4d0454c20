// Accessor giving the app's renamed copy of appcompat's menu click glue (webview.WebViewAdapter) the
// package-private ActionMenuView/Toolbar fields it reads (R8 renamed them C, x, K); lives in appcompat's package
// for that reason only.
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuClickAccess {
    private MenuClickAccess() {
    }

    /** ActionMenuView.mOnMenuItemClickListener. */
    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    /** ActionMenuView.mMenuBuilderCallback. */
    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }

    /** Toolbar.mOnMenuItemClickListener. */
    public static Toolbar.OnMenuItemClickListener itemClickListener(Toolbar toolbar) {
        return toolbar.mOnMenuItemClickListener;
    }

    /**
     * Toolbar's MenuHostHelper (appcompat 1.4+) offering the item to its menu providers. appcompat 1.3.1 has no
     * menu providers, so nothing handles the item here: false, as 1.3.1's Toolbar does before asking its listener.
     */
    public static boolean menuHostHandles(Toolbar toolbar, MenuItem item) {
        return false;
    }
}
