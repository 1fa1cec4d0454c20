/*
 * Stores eleven child views that the caller has already found and passes in order, plus the root,
 * which stays private behind getRoot. Nothing is inflated or looked up here, so a view the caller
 * could not find arrives as null and stays null.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the installed-apps screen (layout activity_apps_list) that AppsListActivity uses;
 * SwitchedLambda kind 7 looks them up.
 */
public final class AppsListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /** Holds the banner. */
    public final LinearLayout adContainer;

    public final ConstraintLayout shareButton;

    public final ConstraintLayout rateButton;

    public final ConstraintLayout moreButton;

    public final ImageView backButton;

    public final ConstraintLayout menuLayout;

    /** Shown while the list is empty. */
    public final LottieAnimationView emptyView;

    public final RecyclerView appsList;

    public final ImageView closeButton;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * shareButton, rateButton, moreButton and menuLayout are all ConstraintLayouts, so passing
     * them in a different order compiles and binds each name to the wrong view.
     */
    public AppsListBinding(ConstraintLayout rootView, LinearLayout adContainer, ConstraintLayout shareButton,
            ConstraintLayout rateButton, ConstraintLayout moreButton, ImageView backButton, ConstraintLayout menuLayout,
            LottieAnimationView emptyView, RecyclerView appsList, ImageView closeButton, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.moreButton = moreButton;
        this.backButton = backButton;
        this.menuLayout = menuLayout;
        this.emptyView = emptyView;
        this.appsList = appsList;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The only accessor of the private root, the view the caller attaches.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
