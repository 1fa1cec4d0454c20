// Stand-in for Material's BottomSheetDialog.EdgeToEdgeCallback (private in the served material 1.4.0): a sheet
// callback that, while the sheet is at the top of the window, pads it by the status-bar inset so its content stays
// below the bar, and otherwise gives the sheet its own padding back.
package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View sheet;
    private final WindowInsetsCompat insets;
    private final int originalPaddingTop;
    private Window window;

    public EdgeToEdgeCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
        this.originalPaddingTop = sheet.getPaddingTop();
    }

    /** Remembers the window the sheet is shown in and applies the padding for the sheet's current place. */
    public void attachToWindow(Window window) {
        // The window is only stored here. Material's callback also uses it to switch the status
        // bar between light and dark icons as the sheet reaches the top.
        this.window = window;
        setPaddingForPosition(sheet);
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        int insetTop = insets.getSystemWindowInsetTop();
        if (bottomSheet.getTop() < insetTop) {
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), insetTop - bottomSheet.getTop(),
                    bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        } else if (bottomSheet.getTop() != 0) {
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), originalPaddingTop,
                    bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        }
    }
}
