// Stand-in for a renamed ad-SDK view helper (not served): puts a view into a container.
package t5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewAttacher {
    public void attachView(View view, FrameLayout container) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
