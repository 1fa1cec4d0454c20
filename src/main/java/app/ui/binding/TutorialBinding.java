/*
 * Holds the views of either tutorial screen in one ViewBinding type, filled by one of two
 * constructors and never inflated here. Whichever constructor runs leaves the other layout's
 * fields null, and kind records which shape was built, so readers should branch on kind before
 * casting a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Shared by the two tutorial layouts; fields are typed View, and readers cast them according to
 * the layout. Kind 3 is the in-app tutorial list (InnerTutorialActivity): a close icon, a close
 * row, a header and the list. The other constructor is the onboarding pager (TutorialActivity):
 * the pager with a loading overlay and its frame.
 */
public final class TutorialBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View imageView;

    public final View constraintLayout;

    public final View secondLayout;

    public final View recyclerView;

    public final View frameLayout;

    public final View viewPager;

    /**
     * Always 0 when the pager constructor was used; otherwise it is the caller's value, so passing
     * 0 to the list constructor would make the two shapes look the same by kind.
     */
    public final int kind;

    public TutorialBinding(ConstraintLayout rootView, View imageView, View constraintLayout,
            View secondLayout, View recyclerView, int kind) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.secondLayout = secondLayout;
        this.recyclerView = recyclerView;
        this.frameLayout = null;
        this.viewPager = null;
        this.kind = kind;
    }

    /**
     * The onboarding shape: imageView, secondLayout and recyclerView stay null, so reading them
     * from this binding yields null.
     */
    public TutorialBinding(ConstraintLayout rootView, View frameLayout, View constraintLayout,
            View viewPager) {
        this.rootView = rootView;
        this.imageView = null;
        this.constraintLayout = constraintLayout;
        this.secondLayout = null;
        this.recyclerView = null;
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
        this.kind = 0;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
