/*
 * Holder for views already found by the caller: the constructor stores the eleven children it is
 * given in parameter order, and getRoot exposes the private root. It does no lookups or inflation
 * of its own, so it fails on nothing; a null passed in stays null.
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
 * Views of the games screen (layout activity_all_games_list) that AllGamesList and its listeners
 * use; SwitchedLambda kind 13 looks them up.
 */
public final class AllGamesListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /** Holds the banner. */
    public final LinearLayout footerLayout;

    public final ConstraintLayout cardLayout;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout badgeLayout;

    public final ImageView thumbnail;

    public final ConstraintLayout menuLayout;

    /** Shown when no game is installed. */
    public final LottieAnimationView il;

    public final RecyclerView listView;

    public final ImageView closeIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * The ConstraintLayout parameters (the root plus four) can be swapped without a compile error,
     * so argument order alone ties each field to its view.
     */
    public AllGamesListBinding(ConstraintLayout rootView, LinearLayout footerLayout, ConstraintLayout cardLayout,
            ConstraintLayout bodyLayout, ConstraintLayout badgeLayout, ImageView thumbnail, ConstraintLayout menuLayout,
            LottieAnimationView il, RecyclerView listView, ImageView closeIcon, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.footerLayout = footerLayout;
        this.cardLayout = cardLayout;
        this.bodyLayout = bodyLayout;
        this.badgeLayout = badgeLayout;
        this.thumbnail = thumbnail;
        this.menuLayout = menuLayout;
        this.il = il;
        this.listView = listView;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The root is private and reachable only here, as ViewBinding requires.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
