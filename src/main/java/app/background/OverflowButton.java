/*
 * Opens the presenter's overflow menu on click, unless a click listener set on the button has
 * already handled the click.
 */
package app.background;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The "more" button of a menu: a click opens the presenter's overflow menu, and a drag from the
 * button into the menu is forwarded to it (ViewHolderAction mode 0).
 */
public class OverflowButton extends AppCompatImageView {
    public final MenuPresenter presenter;

    public OverflowButton(Context context, MenuPresenter presenter) {
        super(context);
        this.presenter = presenter;
        // Clickable and focusable, so keyboard and accessibility clicks also reach performClick.
        setClickable(true);
        setFocusable(true);
        // Mode 0 with no popup; the touch handling gets the button as its view.
        setOnTouchListener(new ViewHolderAction(this, this, 0, null));
    }

    @Override
    public boolean performClick() {
        // super returns true when an OnClickListener handled the click, and then the overflow menu
        // is not opened.
        if (super.performClick()) {
            return true;
        }
        presenter.showOverflow();
        return true;
    }
}
