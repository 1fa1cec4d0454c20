/*
 * Holds a header built around a ConstraintLayout root: nested layouts, a loading animation, a
 * list, two images and two text views, all supplied by the caller already found. Nothing here
 * inflates, looks up or checks the views, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieHeaderBinding implements ViewBinding {
    /**
     * A Lottie view stored as given; nothing here starts, stops or loads an animation on it.
     */
    public final LottieAnimationView loadingAnimation;

    public final ConstraintLayout root;

    public final ConstraintLayout badgeLayout;

    public final ConstraintLayout cardLayout;

    public final LinearLayout footerLayout;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout overlayLayout;

    public final ImageView thumbnail;

    public final RecyclerView listView;

    public final TextView subtitleText;

    public final ImageView closeIcon;

    public final TextView titleText;

    /**
     * Stores the arguments by position without checks. Four ConstraintLayout parameters (card,
     * body, badge, overlay), two ImageViews and two TextViews share types, so a call in the wrong
     * order still compiles and binds the wrong view without warning.
     */
    public LottieHeaderBinding(ConstraintLayout rootView,
            LinearLayout footerLayout, ConstraintLayout cardLayout, ConstraintLayout bodyLayout,
            ConstraintLayout badgeLayout, ImageView thumbnail, ConstraintLayout overlayLayout,
            LottieAnimationView loadingAnimation, RecyclerView listView, ImageView closeIcon,
            TextView titleText, TextView subtitleText) {
        this.root = rootView;
        this.footerLayout = footerLayout;
        this.cardLayout = cardLayout;
        this.bodyLayout = bodyLayout;
        this.badgeLayout = badgeLayout;
        this.thumbnail = thumbnail;
        this.overlayLayout = overlayLayout;
        this.loadingAnimation = loadingAnimation;
        this.listView = listView;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
