/*
 * Forwards drag gestures from an anchor view to one of two popups, chosen by mode. Mode 0 works
 * through an overflow button's menu presenter, and any other mode works with a dropdown spinner
 * and the popup passed as data. getPopup supplies the popup the base listener forwards to,
 * onForwardingStarted opens it, and onForwardingStopped decides whether to close it.
 */
package app.background;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

public final class ViewHolderAction extends ForwardingListener {
    public final int mode;
    public final View view;
    public final Object data;

    public ViewHolderAction(View view, View anchor, int mode, Object data) {
        super(anchor);
        this.mode = mode;
        this.view = view;
        this.data = data;
    }

    @Override
    public final ShowableListMenu getPopup() {
        switch (this.mode) {
            case 0:
                // Returns null when the presenter holds no overflow popup.
                MenuPopupHelper thread = ((OverflowButton) this.view).presenter.overflowPopup;
                return thread == null ? null : thread.getPopup();
            default:
                return (DropdownPopup) this.data;
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        switch (this.mode) {
            case 0:
                ((OverflowButton) this.view).presenter.showOverflow();
                return true;
            default:
                DropdownSpinner spinner = (DropdownSpinner) this.view;
                // The spinner's popup is shown with the spinner's text direction and alignment
                // only when it is not already showing, so repeated forwarding starts do not reopen
                // it.
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                return true;
        }
    }

    @Override
    public final boolean onForwardingStopped() {
        switch (this.mode) {
            case 0:
                MenuPresenter langTopSuggestionDropdown = ((OverflowButton) this.view).presenter;
                // While pendingOpen is set, returning false leaves the overflow alone;
                // TaskDispatcher kind 0 clears pendingOpen after handling the popup.
                if (langTopSuggestionDropdown.pendingOpen != null) {
                    return false;
                }
                langTopSuggestionDropdown.hideOverflow();
                return true;
            default:
                super.onForwardingStopped();
                return true;
        }
    }
}
