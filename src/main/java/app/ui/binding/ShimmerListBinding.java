/*
 * Inflates a list screen whose top view is a RelativeLayout and returns a holder for nine of its
 * child views. inflate makes twelve lookups in a fixed order, each run only after the previous one
 * succeeded. Three of them (a ShimmerFrameLayout, a RelativeLayout and a LinearLayout) only
 * confirm presence. The first lookup that returns null ends the chain, and the method throws a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerListBinding implements ViewBinding {
    public final LottieAnimationView animationView;

    public final LinearLayout headerLayout;

    public final ImageView coverImage;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final RelativeLayout root;

    public final RecyclerView itemList;

    public final TextView durationText;

    public final ImageView iconImage;

    public final TextView subtitleText;

    /**
     * Stores the arguments by position with no checks. Three TextViews and two ImageViews share
     * types, so callers must follow this exact order, or the wrong view lands in a field with no
     * compile error.
     */
    public ShimmerListBinding(RelativeLayout rootView,
            LinearLayout headerLayout, ImageView coverImage, TextView titleText,
            ConstraintLayout contentLayout, LottieAnimationView animationView, ImageView iconImage,
            TextView subtitleText, TextView durationText, RecyclerView itemList) {
        this.root = rootView;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.itemList = itemList;
    }

    public static ShimmerListBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent and attachToRoot false leaves the tree detached and ignores the
        // root element's layout_ attributes; each call builds a fresh tree.
        View view = inflater.inflate(2131558428, null, false);
        // id holds the view being looked up, so the error names the first missing one
        int id = 2131361889;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361889);
        if (headerLayout != null) {
            id = 2131361891;
            // The shimmer view is required but not stored, so it cannot be reached through this
            // binding.
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131361891) != null) {
                id = 2131362030;
                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, 2131362030);
                if (coverImage != null) {
                    // Lookups need not run in ID order: 2131362030 is checked before 2131362029.
                    // The order of these steps, not the numbers, decides which absent view is
                    // reported first.
                    id = 2131362029;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362029);
                    if (titleText != null) {
                        id = 2131362039;
                        // Two presence-only checks follow here, a RelativeLayout and then a
                        // LinearLayout.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362039) != null) {
                            id = 2131362638;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362638) != null) {
                                id = 2131363061;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363061);
                                if (contentLayout != null) {
                                    id = 2131363150;
                                    // Unlike the shimmer view, this LottieAnimationView is kept,
                                    // so callers can control the animation through animationView.
                                    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131363150);
                                    if (animationView != null) {
                                        id = 2131363214;
                                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131363214);
                                        if (iconImage != null) {
                                            id = 2131363211;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363211);
                                            if (subtitleText != null) {
                                                id = 2131363388;
                                                TextView durationText = (TextView) ViewBindings.findChildViewById(view, 2131363388);
                                                if (durationText != null) {
                                                    id = 2131363552;
                                                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, 2131363552);
                                                    if (itemList != null) {
                                                        // This is the only successful exit. The root is cast
                                                        // to RelativeLayout only after all twelve lookups
                                                        // pass, so a root of another type throws
                                                        // ClassCastException here.
                                                        return new ShimmerListBinding((RelativeLayout) view, headerLayout,
                                                                coverImage, titleText, contentLayout, animationView,
                                                                iconImage, subtitleText, durationText,
                                                                itemList);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nest when any lookup returned null. Example: if only
        // itemList is absent, id still holds 2131363552 from its step, and that is the resource
        // named.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Returns the RelativeLayout that inflate passed in as rootView.
        return root;
    }
}
