/*
 * Holds a tabbed page's views through three constructors that accept different widget layouts. One
 * is rooted in a ScrollView whose children are mostly TextViews; the other two are rooted in
 * ConstraintLayouts and carry a TabLayout, a ViewPager and a ShimmerFrameLayout. Most fields are
 * typed as plain View or ViewGroup so that each constructor can store its own widget types in
 * them. getRoot chooses the root by the runtime type of scrollContainer, and two non-final fields
 * are filled only by the ScrollView constructor.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabbedPagerBinding implements ViewBinding {
    public final View overlayView;

    public final TextView bioText;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout tabContainer;

    public final View dividerView;

    public final ConstraintLayout bottomBar;

    public final ImageView profileImage;

    public final View spacerView;

    public final View shimmerLayout;

    public final TextView nameText;

    public final View spinnerView;

    public final ConstraintLayout headerLayout;

    public final View emptyView;

    public final View fabView;

    /**
     * Holds the ScrollView root under the first constructor but a child ConstraintLayout under the
     * other two; getRoot depends on that difference.
     */
    public final ViewGroup scrollContainer;

    /**
     * Set only by the ScrollView constructor; it stays null when either ConstraintLayout
     * constructor is used.
     */
    public View pagerContainer;

    public final LinearLayout statusLayout;

    /**
     * Like pagerContainer, this is assigned only by the ScrollView constructor and is null
     * otherwise.
     */
    public View scrimView;

    /**
     * Here rootLayout is a ConstraintLayout given separately from the ScrollView root. Most of the
     * View-typed fields receive TextViews, so readers must cast them to TextView; spinnerView is
     * the only one taken as a plain View.
     */
    public TabbedPagerBinding(ScrollView rootView,
            ConstraintLayout rootLayout, ImageView profileImage, ConstraintLayout tabContainer,
            TextView nameText, TextView bioText, ConstraintLayout headerLayout,
            LinearLayout statusLayout, ConstraintLayout bottomBar, TextView fabView,
            TextView dividerView, TextView shimmerLayout, TextView pagerContainer,
            TextView scrimView, TextView overlayView, TextView spacerView, View spinnerView,
            TextView emptyView) {
        this.scrollContainer = rootView;
        this.rootLayout = rootLayout;
        this.profileImage = profileImage;
        this.tabContainer = tabContainer;
        this.nameText = nameText;
        this.bioText = bioText;
        this.headerLayout = headerLayout;
        this.statusLayout = statusLayout;
        this.bottomBar = bottomBar;
        this.fabView = fabView;
        this.dividerView = dividerView;
        this.shimmerLayout = shimmerLayout;
        this.pagerContainer = pagerContainer;
        this.scrimView = scrimView;
        this.overlayView = overlayView;
        this.spacerView = spacerView;
        this.spinnerView = spinnerView;
        this.emptyView = emptyView;
    }

    /**
     * In this form shimmerLayout is a ShimmerFrameLayout, spinnerView a TabLayout and emptyView a
     * ViewPager, while overlayView and spacerView hold ImageViews. pagerContainer and scrimView
     * are left null.
     */
    public TabbedPagerBinding(ConstraintLayout rootLayout, LinearLayout statusLayout,
            ShimmerFrameLayout shimmerLayout, ImageView profileImage, ConstraintLayout tabContainer,
            ConstraintLayout headerLayout, ConstraintLayout bottomBar, ConstraintLayout scrollContainer,
            ConstraintLayout fabView, AppBarLayout appBarLayout, ConstraintLayout dividerView,
            ImageView view, ImageView overlayView, ImageView spacerView, TabLayout spinnerView,
            TextView nameText, TextView bioText, ViewPager emptyView) {
        this.rootLayout = rootLayout;
        this.statusLayout = statusLayout;
        this.shimmerLayout = shimmerLayout;
        this.profileImage = profileImage;
        this.tabContainer = tabContainer;
        this.headerLayout = headerLayout;
        this.bottomBar = bottomBar;
        this.scrollContainer = scrollContainer;
        this.fabView = fabView;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        this.spacerView = spacerView;
        this.spinnerView = spinnerView;
        this.nameText = nameText;
        this.bioText = bioText;
        this.emptyView = emptyView;
    }

    /**
     * Fills the same sixteen fields as the form above from the same widget types. Only the
     * parameter order and the trailing int differ, and those decide which of the two forms a call
     * selects.
     */
    public TabbedPagerBinding(ConstraintLayout rootLayout, LinearLayout statusLayout,
            ShimmerFrameLayout shimmerLayout, AppBarLayout appBarLayout, ImageView profileImage,
            ConstraintLayout tabContainer, ConstraintLayout headerLayout, ConstraintLayout bottomBar,
            ConstraintLayout scrollContainer, ConstraintLayout fabView, ConstraintLayout dividerView,
            ImageView view, ImageView overlayView, ImageView spacerView, TabLayout spinnerView,
            TextView nameText, TextView bioText, ViewPager emptyView, int variant) {
        this.rootLayout = rootLayout;
        this.statusLayout = statusLayout;
        this.shimmerLayout = shimmerLayout;
        this.profileImage = profileImage;
        this.tabContainer = tabContainer;
        this.headerLayout = headerLayout;
        this.bottomBar = bottomBar;
        this.scrollContainer = scrollContainer;
        this.fabView = fabView;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        this.spacerView = spacerView;
        this.spinnerView = spinnerView;
        this.nameText = nameText;
        this.bioText = bioText;
        this.emptyView = emptyView;
    }

    /**
     * Example: under the first constructor scrollContainer is the ScrollView, so it is returned.
     * Under either ConstraintLayout constructor scrollContainer is a ConstraintLayout, so the
     * check fails and rootLayout is returned instead.
     */
    @Override
    public View getRoot() {
        // The ScrollView constructor keeps its root in scrollContainer.
        return scrollContainer instanceof ScrollView ? scrollContainer : rootLayout;
    }
}
