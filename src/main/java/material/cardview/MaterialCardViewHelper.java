/*
 * Builds and keeps the drawables behind a MaterialCardView: a background shape, a foreground stack
 * of ripple, content shape and checked icon, and the insets that keep content clear of corners and
 * compat shadows. The constructor reads the card's style into the background and a shape model,
 * then resolves the checked-icon fade timing. setShapeAppearance pushes one model to every shape
 * drawable held, so all layers share an outline. Insets come from the max elevation and the
 * largest corner inset, and updateBackground wraps both layers in them.
 */
package material.cardview;

import shape.AbsoluteCornerSize;
import shape.CutCornerTreatment;
import shape.MaterialShapeDrawable;
import shape.RoundedCornerTreatment;
import shape.ShapeAppearanceModel;

import corner.CornerTreatment;
import shapemodel.ShapeAppearanceModelBuilder;

import ripple.RippleColors;

import shadow.ShadowMath;
import shadow.ShadowState;

import styleable.CardViewStyleable;

import motion.AddressResolver;

import tint.TintHelper;

import app.background.CastSessionController;

import animation.AnimationUtils;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.applovin.exoplayer2.ui.k_2;
import com.google.android.material.card.MaterialCardView;
import com.pelvalix.mirroring.cast.tv.casttotv.R;

public final class MaterialCardViewHelper {

    /**
     * The midpoint of a rounded corner's arc sits (1 − COS_45) × r ≈ 0.293 r in from each edge, so
     * radius 10 gives about 2.93.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    private static final int DEF_STYLE_RES = 2132018326;
    /**
     * Only API 28 and below get a blank ColorDrawable; on newer versions this is null, so
     * setCheckedIcon(null) leaves the icon null there.
     */
    public static final ColorDrawable EMPTY_DRAWABLE = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;

    public int checkedIconMargin;
    public int checkedIconSize;
    public int checkedIconGravity;
    public int strokeWidth;
    public Drawable fgDrawable;
    public Drawable checkedIcon;
    public ColorStateList rippleColor;
    public ColorStateList checkedIconTint;
    public ShapeAppearanceModel shapeAppearanceModel;
    public ColorStateList strokeColor;
    public RippleDrawable rippleDrawable;
    public LayerDrawable clickableForeground;
    public MaterialShapeDrawable rippleMask;
    public boolean checkable;
    public ValueAnimator checkedAnimator;
    /**
     * Padding requested for content; updateContentPadding adds the same corner inset to each of
     * its four sides.
     */
    public final Rect userContentPadding = new Rect();
    /**
     * When true, updateBackground keeps the card's current background and replaces only the
     * foreground.
     */
    public boolean isBackgroundOverwritten = false;
    /**
     * Tracks the icon's visibility: non-animated fades set it to 1 or 0, and animated fades start
     * from its current value.
     */
    public float checkedAnimationProgress = 0.0f;
    public final MaterialCardView materialCardView;
    public final MaterialShapeDrawable bgDrawable;
    public final MaterialShapeDrawable foregroundContentDrawable;
    public final TimeInterpolator checkedIconAnimationInterpolator;
    public final int checkedIconCheckedAnimationDuration;
    public final int checkedIconUncheckedAnimationDuration;

    public MaterialCardViewHelper(MaterialCardView materialCardView, AttributeSet attributeSet) {
        this.materialCardView = materialCardView;
        MaterialShapeDrawable fromAttributes = new MaterialShapeDrawable(materialCardView.getContext(), attributeSet, 2130969497, DEF_STYLE_RES);
        this.bgDrawable = fromAttributes;
        fromAttributes.k(materialCardView.getContext());
        fromAttributes.p();
        ShapeAppearanceModelBuilder shapeAppearanceModelBuilder = fromAttributes.b.a.e();
        TypedArray obtainStyledAttributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, CardViewStyleable.CardView, 2130969497, 2132017472);
        // When the style supplies this value, one dimension overrides all four corner sizes; for
        // example, 12 gives every corner an absolute size of 12.
        if (obtainStyledAttributes.hasValue(3)) {
            float dimension = obtainStyledAttributes.getDimension(3, 0.0f);
            shapeAppearanceModelBuilder.topLeftCornerSize = new AbsoluteCornerSize(dimension);
            shapeAppearanceModelBuilder.topRightCornerSize = new AbsoluteCornerSize(dimension);
            shapeAppearanceModelBuilder.bottomRightCornerSize = new AbsoluteCornerSize(dimension);
            shapeAppearanceModelBuilder.bottomLeftCornerSize = new AbsoluteCornerSize(dimension);
        }
        // This is created before setShapeAppearance so that call can shape it too; rippleMask is
        // still null here and is skipped.
        this.foregroundContentDrawable = new MaterialShapeDrawable();
        setShapeAppearance(shapeAppearanceModelBuilder.build());
        Context context = materialCardView.getContext();
        this.checkedIconAnimationInterpolator = AddressResolver.resolveInterpolator(context, 2130969606, AnimationUtils.a);
        // 300 is passed as the fallback duration for both the checked and the unchecked fade.
        this.checkedIconCheckedAnimationDuration = AddressResolver.resolveDuration(context, 2130969596, 300);
        this.checkedIconUncheckedAnimationDuration = AddressResolver.resolveDuration(context, 2130969595, 300);
        obtainStyledAttributes.recycle();
    }

    // How far a corner of the given treatment and size reaches into the card.
    public static float getCornerInset(final CornerTreatment treatment, final float size) {
        // Rounded corners inset by (1 − COS_45) × size and cut corners by half the size, so 10
        // gives about 2.93 or 5. Any other treatment, including null, gives 0.
        if (treatment instanceof RoundedCornerTreatment) {
            return (float) ((1.0 - MaterialCardViewHelper.COS_45) * size);
        }
        if (treatment instanceof CutCornerTreatment) {
            return size / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Returns the largest of four corner insets, each pairing a treatment from
     * shapeAppearanceModel with a size read from bgDrawable. Rounded corners of 8, 8, 8 and 16
     * give about 4.69.
     */
    public final float getMaxShadowInset() {
        return Math.max(Math.max(getCornerInset(this.shapeAppearanceModel.a, this.bgDrawable.i()), getCornerInset(this.shapeAppearanceModel.b, this.bgDrawable.b.a.f.a(this.bgDrawable.h()))), Math.max(getCornerInset(this.shapeAppearanceModel.c, this.bgDrawable.b.a.g.a(this.bgDrawable.h())), getCornerInset(this.shapeAppearanceModel.d, this.bgDrawable.b.a.h.a(this.bgDrawable.h()))));
    }

    /**
     * Built lazily and cached: the ripple and its mask are made on the first call, then a stack of
     * ripple, content shape and checked icon. Later calls return the same stack, which
     * setShapeAppearance and setCheckedIcon update in place.
     */
    public final LayerDrawable getContentLayer() {
        if (this.rippleDrawable == null) {
            int[] stateSet = RippleColors.stateSet;
            this.rippleMask = new MaterialShapeDrawable(this.shapeAppearanceModel);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.rippleMask);
        }
        if (this.clickableForeground == null) {
            this.clickableForeground = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.foregroundContentDrawable, this.checkedIcon});
            // Layer index 2 is the checked icon. The id lets setCheckedIcon swap it, and
            // updateLayerInsets positions that index.
            this.clickableForeground.setId(2, R.id.material_card_view_checked_icon);
        }
        return this.clickableForeground;
    }

    /**
     * With compat padding, the vertical inset is 1.5 × max elevation and the horizontal inset is 1
     * ×. Each adds the largest corner inset when corner padding applies, then is rounded up, so
     * elevation 4 without corner padding gives 6 and 4. Otherwise both are 0.
     */
    public final CardInsetDrawable wrapWithPadding(Drawable drawable) {
        int horizontalInset;
        int verticalInset;
        if (this.materialCardView.getUseCompatPadding()) {
            verticalInset = (int) Math.ceil(this.materialCardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxShadowInset() : 0.0f));
            horizontalInset = (int) Math.ceil(this.materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxShadowInset() : 0.0f));
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new CardInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    public final void updateLayerInsets(int width, int height) {
        if (this.clickableForeground != null) {
            int verticalPadding;
            int horizontalPadding;
            // This is twice the wrapWithPadding inset, because the wrapped drawable loses that
            // inset on both opposite sides.
            if (this.materialCardView.getUseCompatPadding()) {
                verticalPadding = (int) Math.ceil(((this.materialCardView.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? getMaxShadowInset() : 0.0f)) * 2.0f);
                horizontalPadding = (int) Math.ceil((this.materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxShadowInset() : 0.0f)) * 2.0f);
            } else {
                verticalPadding = 0;
                horizontalPadding = 0;
            }
            // For example, END|BOTTOM on a 300 × 200 card with margin 8, icon 24 and no padding
            // gives left 268, top 168, right 8 and bottom 8, so the icon sits 8 px from the
            // bottom-right corner.
            int gravity = this.checkedIconGravity;
            // 8388613 is END gravity, 80 is BOTTOM gravity.
            int left = (gravity & 8388613) == 8388613 ? width - this.checkedIconMargin - this.checkedIconSize - horizontalPadding : this.checkedIconMargin;
            int bottom = (gravity & 80) == 80 ? this.checkedIconMargin : height - this.checkedIconMargin - this.checkedIconSize - verticalPadding;
            int right = (gravity & 8388613) == 8388613 ? this.checkedIconMargin : width - this.checkedIconMargin - this.checkedIconSize - horizontalPadding;
            int top = (gravity & 80) == 80 ? height - this.checkedIconMargin - this.checkedIconSize - verticalPadding : this.checkedIconMargin;
            // Layout direction 1 is right-to-left; swapping the horizontal insets puts an END icon
            // on the left.
            if (ViewCompat.getLayoutDirection(this.materialCardView) == 1) {
                int start = left;
                left = right;
                right = start;
            }
            this.clickableForeground.setLayerInset(2, left, top, right, bottom);
        }
    }

    public final void fadeCheckedIcon(final boolean checked, final boolean animate) {
        final Drawable icon = this.checkedIcon;
        if (icon != null) {
            if (!animate) {
                icon.setAlpha(checked ? 255 : 0);
                this.checkedAnimationProgress = checked ? 1.0f : 0.0f;
                return;
            }
            final float target = checked ? 1.0f : 0.0f;
            // Scale the duration by the part of the fade still left to run.
            final float remaining = checked ? 1.0f - this.checkedAnimationProgress : this.checkedAnimationProgress;
            // Any running fade is cancelled so only one animator drives the icon; the new one
            // starts from the current progress.
            if (this.checkedAnimator != null) {
                this.checkedAnimator.cancel();
                this.checkedAnimator = null;
            }
            (this.checkedAnimator = ValueAnimator.ofFloat(this.checkedAnimationProgress, target)).addUpdateListener(new k_2(this, 2));
            this.checkedAnimator.setInterpolator(this.checkedIconAnimationInterpolator);
            // For example, checking at progress 0.4 with a 300 ms checked duration runs (1 − 0.4)
            // × 300 = 180 ms; at progress 1 already, the fade takes 0 ms.
            this.checkedAnimator.setDuration((long) ((checked ? this.checkedIconCheckedAnimationDuration : this.checkedIconUncheckedAnimationDuration) * remaining));
            this.checkedAnimator.start();
        }
    }

    public final void setCheckedIcon(final Drawable drawable) {
        if (drawable != null) {
            // mutate() lets the tint apply to this icon without changing other drawables that
            // share its constant state. The fade that follows is applied without animation.
            TintHelper.setTintList(this.checkedIcon = drawable.mutate(), this.checkedIconTint);
            this.fadeCheckedIcon(this.materialCardView.l, false);
        }
        else {
            // On API 29 and above EMPTY_DRAWABLE is null, so the icon layer becomes empty.
            this.checkedIcon = MaterialCardViewHelper.EMPTY_DRAWABLE;
        }
        final LayerDrawable layers = this.clickableForeground;
        // Before getContentLayer runs there is no stack, and the icon is included when the stack
        // is built.
        if (layers != null) {
            layers.setDrawableByLayerId(R.id.material_card_view_checked_icon, this.checkedIcon);
        }
    }

    public final void setShapeAppearance(final ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
        final MaterialShapeDrawable background = this.bgDrawable;
        background.setShapeAppearanceModel(model);
        background.x = !background.l();
        final MaterialShapeDrawable content = this.foregroundContentDrawable;
        if (content != null) {
            content.setShapeAppearanceModel(model);
        }
        // rippleMask stays null until getContentLayer builds it from the current model, so
        // skipping it here loses nothing.
        final MaterialShapeDrawable mask = this.rippleMask;
        if (mask != null) {
            mask.setShapeAppearanceModel(model);
        }
    }

    public final boolean shouldAddCornerPadding() {
        // True only when the card prevents corner overlap and uses compat padding, and the
        // background check also passes.
        return this.materialCardView.getPreventCornerOverlap() && this.bgDrawable.l() && this.materialCardView.getUseCompatPadding();
    }

    public final void updateContentPadding() {
        float compatRadiusInset = 0.0f;
        // The corner inset counts when overlap is prevented and the background check fails, or
        // when shouldAddCornerPadding holds.
        final float cornerPadding = (this.materialCardView.getPreventCornerOverlap() && !this.bgDrawable.l()) || this.shouldAddCornerPadding() ? this.getMaxShadowInset() : 0.0f;
        if (this.materialCardView.getPreventCornerOverlap() && this.materialCardView.getUseCompatPadding()) {
            // With compat padding, the inset a card-radius corner already gets is subtracted, so
            // corners of 16 with a card radius of 16 cancel (4.69 − 4.69 = 0). The int cast then
            // truncates toward zero, so −0.7 becomes 0.
            compatRadiusInset = (float) ((1.0 - MaterialCardViewHelper.COS_45) * this.materialCardView.getCardViewRadius());
        }
        final int contentInset = (int)(cornerPadding - compatRadiusInset);
        final MaterialCardView card = this.materialCardView;
        final Rect padding = this.userContentPadding;
        card.d.set(padding.left + contentInset, padding.top + contentInset, padding.right + contentInset, padding.bottom + contentInset);
        final CastSessionController delegate = card.g;
        // Without compat padding the delegate gets no padding. With it, padding comes from the
        // shadow drawable's max elevation and corner radius, rounded up to whole pixels.
        if (!((CardView)delegate.cardView).getUseCompatPadding()) {
            delegate.setPadding(0, 0, 0, 0);
        }
        else {
            final ShadowState shadowState = (ShadowState)delegate.shadowDrawable;
            final float maxElevation = shadowState.maxElevation;
            final float cornerRadius = shadowState.cornerRadius;
            final int horizontalPadding = (int)Math.ceil(ShadowMath.getHorizontalPadding(maxElevation, cornerRadius, delegate.isAddPaddingForCorners()));
            final int verticalPadding = (int)Math.ceil(ShadowMath.getVerticalPadding(maxElevation, cornerRadius, delegate.isAddPaddingForCorners()));
            delegate.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    /**
     * Background and foreground are wrapped with the same insets, so both line up under compat
     * padding.
     */
    public final void updateBackground() {
        if (!this.isBackgroundOverwritten) {
            this.materialCardView.setBackgroundInternal(this.wrapWithPadding(this.bgDrawable));
        }
        this.materialCardView.setForeground(this.wrapWithPadding(this.fgDrawable));
    }
}
