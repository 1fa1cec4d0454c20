/*
 * Keeps two pieces of state: at most one open waiting to run, and at most one shown popup.
 * showOverflow refuses while either is set. hideOverflow cancels a waiting open before it
 * dismisses a shown popup.
 */
package app.background;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * Opens and closes an overflow menu anchored to menuView. An open is posted to the view, so it
 * runs after the current touch; pendingOpen holds it until then and overflowPopup the popup once
 * it is shown.
 */
public class MenuPresenter {
    public final MenuPopupHelper menuPopup;
    public final View menuView;
    public MenuPopupHelper overflowPopup;
    public Runnable pendingOpen;

    public MenuPresenter(MenuPopupHelper menuPopup, View menuView) {
        this.menuPopup = menuPopup;
        this.menuView = menuView;
    }

    public boolean showOverflow() {
        // Returns false while a popup is showing or an open is waiting, so repeated taps post only
        // one open.
        if ((overflowPopup != null && overflowPopup.isShowing()) || pendingOpen != null) {
            return false;
        }
        // The runnable clears pendingOpen itself, so a later showOverflow is allowed once it has
        // run, whether or not the popup appeared.
        pendingOpen = () -> {
            // A detached view has no window to show the popup in.
            if (menuView.getWindowToken() != null && menuPopup.tryShow()) {
                // Set only when tryShow succeeded, so hideOverflow dismisses only a popup that
                // really opened.
                overflowPopup = menuPopup;
            }
            pendingOpen = null;
        };
        menuView.post(pendingOpen);
        return true;
    }

    public boolean hideOverflow() {
        // A waiting open is removed from the view's queue before it runs; in that case nothing has
        // been shown, so there is nothing to dismiss.
        if (pendingOpen != null) {
            menuView.removeCallbacks(pendingOpen);
            pendingOpen = null;
            return true;
        }
        if (overflowPopup != null) {
            overflowPopup.dismiss();
            overflowPopup = null;
            return true;
        }
        // False means there was neither a waiting open nor a shown popup.
        return false;
    }
}
