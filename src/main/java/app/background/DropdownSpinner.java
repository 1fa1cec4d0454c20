/*
 * Replaces the spinner's built-in dropdown with its own DropdownPopup, which is anchored to the
 * spinner and opened from performClick.
 */
package app.background;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner whose choices open in its own DropdownPopup; a drag from the spinner into the list is
 * forwarded to it (ViewHolderAction's other mode).
 */
public class DropdownSpinner extends AppCompatSpinner {
    public final DropdownPopup popup;

    public DropdownSpinner(Context context) {
        super(context);
        this.popup = new DropdownPopup(context);
        // Anchoring places the popup against the spinner on screen.
        this.popup.setAnchorView(this);
        // Mode 1 with the popup, so a drag that starts on the spinner is forwarded into the list.
        setOnTouchListener(new ViewHolderAction(this, this, 1, this.popup));
    }

    public DropdownPopup getInternalPopup() {
        return popup;
    }

    @Override
    public boolean performClick() {
        // A click while the popup is already open does nothing.
        if (!popup.isShowing()) {
            popup.show(getTextDirection(), getTextAlignment());
        }
        // Always returns true and never calls super, so the spinner's own dropdown or dialog never
        // opens.
        return true;
    }
}
