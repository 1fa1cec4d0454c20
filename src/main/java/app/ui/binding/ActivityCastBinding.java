/*
 * Holds ten views of one inflated screen, passed positionally to the public constructor; inflate
 * looks each one up by a raw resource id through BindingViews.need, so a missing view fails at
 * once. Fields are final and only copied from the arguments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * ChromeCastFunctionActivity's views (activity_cast_action), in the order CastActivityAction kind 0
 * passes them: the settings icon, the cast and mirror cards, the banner frame and the native-ad
 * container, the rate icon, the banner's label and the two remaining texts. Each is set once at
 * construction.
 */
public final class ActivityCastBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView settingsButton;

    public final ConstraintLayout castButton;

    public final ConstraintLayout mirrorButton;

    public final FrameLayout adContainer;

    public final ConstraintLayout adPlaceholder;

    public final ImageView rateButton;

    public final TextView adView;

    public final View txtSeekEnd;

    public final View txtSeekStart;

    /**
     * Argument order must match inflate's id order: castButton, mirrorButton and adPlaceholder
     * share a type, so swapping two of their ids compiles and binds the wrong view.
     */
    public ActivityCastBinding(ConstraintLayout root, ImageView settingsButton, ConstraintLayout castButton,
            ConstraintLayout mirrorButton, FrameLayout adContainer, ConstraintLayout adPlaceholder,
            ImageView rateButton, TextView adView, View txtSeekEnd, View txtSeekStart) {
        this.root = root;
        this.settingsButton = settingsButton;
        this.castButton = castButton;
        this.mirrorButton = mirrorButton;
        this.adContainer = adContainer;
        this.adPlaceholder = adPlaceholder;
        this.rateButton = rateButton;
        this.adView = adView;
        this.txtSeekEnd = txtSeekEnd;
        this.txtSeekStart = txtSeekStart;
    }

    /** Inflates activity_cast_action with the views CastActivityAction kind 0 keeps. */
    public static ActivityCastBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller places the root, which must be a
        // ConstraintLayout for the cast to hold.
        View view = inflater.inflate(2131558439, null, false);
        // Each need result is checked against its constructor parameter's type, so an id resolving
        // to another view class throws ClassCastException during inflate.
        return new ActivityCastBinding((ConstraintLayout) view, BindingViews.need(view, 2131362030),
                BindingViews.need(view, 2131362070), BindingViews.need(view, 2131362120),
                BindingViews.need(view, 2131363035), BindingViews.need(view, 2131363037),
                BindingViews.need(view, 2131363421), BindingViews.need(view, 2131363438),
                BindingViews.need(view, 2131363566), BindingViews.need(view, 2131363568));
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
