// Stand-in for the parts of Material's BottomSheetDialog that its insets listener uses (private in the served
// material 1.4.0): the sheet's behavior, the sheet view, the dialog's window, and the current edge-to-edge callback.
package sheet;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetDelegate {
    public final BottomSheetBehavior<?> behavior;
    public final View sheetView;
    public final Window window;
    public EdgeToEdgeCallback insetsCallback;

    public BottomSheetDelegate(BottomSheetBehavior<?> behavior, View sheetView, Window window) {
        this.behavior = behavior;
        this.sheetView = sheetView;
        this.window = window;
    }
}
