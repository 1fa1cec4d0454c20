/*
 * Holds the paywall screen's views as a ViewBinding without inflating anything: the caller finds
 * each view and hands all fifteen to the constructor, which stores them in public final fields.
 * Listeners then read the plan layouts, price texts, buttons, player and promo view straight from
 * those fields, and getRoot returns the root layout passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of the paywall layout (PremiumDialogThird) that the screen and its listeners use; the
 * activity looks them up itself and passes them in.
 */
public final class PremiumScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout annualPlanLayout;

    public final TextView annualPriceText;

    public final ImageView imageButton;

    public final ConstraintLayout lifetimePlanLayout;

    public final TextView lifetimePriceText;

    public final ConstraintLayout monthlyPlanLayout;

    public final TextView monthlyPriceText;

    public final TextView linkText;

    public final TextView secondLinkText;

    public final TextView actionButton;

    public final TextView descriptionText;

    public final PlayerView playerView;

    /** Shown only while the yearly plan is chosen. */
    public final View promoView;

    /** The line under the plans; it names the chosen plan's terms. */
    public final TextView trialText;

    /**
     * Stores every argument as given, with no null check or lookup, so argument order matters: the
     * plan layouts and price texts come per plan (annual, lifetime, monthly), and swapping two
     * arguments of the same type would compile but wire the wrong view.
     */
    public PremiumScreenBinding(ConstraintLayout rootView, ConstraintLayout annualPlanLayout,
            TextView annualPriceText, ImageView imageButton, ConstraintLayout lifetimePlanLayout,
            TextView lifetimePriceText, ConstraintLayout monthlyPlanLayout, TextView monthlyPriceText,
            TextView linkText, TextView secondLinkText, TextView actionButton, TextView descriptionText,
            PlayerView playerView, View promoView, TextView trialText) {
        this.rootView = rootView;
        this.annualPlanLayout = annualPlanLayout;
        this.annualPriceText = annualPriceText;
        this.imageButton = imageButton;
        this.lifetimePlanLayout = lifetimePlanLayout;
        this.lifetimePriceText = lifetimePriceText;
        this.monthlyPlanLayout = monthlyPlanLayout;
        this.monthlyPriceText = monthlyPriceText;
        this.linkText = linkText;
        this.secondLinkText = secondLinkText;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.playerView = playerView;
        this.promoView = promoView;
        this.trialText = trialText;
    }

    /**
     * Returns the private root; the non-null annotation holds only if the caller never passed
     * null.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
