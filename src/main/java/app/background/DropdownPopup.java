/*
 * Wraps a ListPopupWindow so that a caller can pass the text direction and alignment with the show
 * call.
 */
package app.background;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * The drop-down list of a DropdownSpinner; shown with the spinner's text direction and alignment.
 */
public class DropdownPopup extends ListPopupWindow {
    public DropdownPopup(Context context) {
        super(context);
        // Modal, so the popup takes focus while open and a tap outside it dismisses it.
        setModal(true);
    }

    public void show(int textDirection, int textAlignment) {
        // The list view exists only after show(), so direction and alignment are applied
        // afterwards; a null list is skipped.
        show();
        ListView list = getListView();
        if (list != null) {
            list.setTextDirection(textDirection);
            list.setTextAlignment(textAlignment);
        }
    }
}
