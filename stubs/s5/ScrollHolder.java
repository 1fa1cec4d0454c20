// Stand-in for Material's HeaderBehavior (package-private in the served library, renamed here): the app bar
// behaviour with the scroller of its fling and the offset it moves the header to.
package s5;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollHolder extends AppBarLayout.Behavior {
    public OverScroller scroller;

    public void updateOffset(CoordinatorLayout parent, View header, int offset) {
        setTopAndBottomOffset(offset);
    }
}
