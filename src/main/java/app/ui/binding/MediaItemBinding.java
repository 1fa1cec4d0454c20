/*
 * Serves two layouts through two constructors: the first binds an FAQ row, and the second binds a
 * supported-TV details page. The second delegates to the first with nulls, so on a details binding
 * every FAQ field except rootView and container is null. On an FAQ binding, the details fields
 * stay null because nothing sets them, so callers must only touch the fields of the layout they
 * built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * One FAQ row (layout media_item): the question row with its expand box, and the answer block
 * (textGroup holding subtitle, the answer, and the divider line) that opens under it.
 */
public final class MediaItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CheckBox checkBox;

    public final TextView subtitle;

    public final ConstraintLayout row;

    public final ConstraintLayout textGroup;

    public final TextView title;

    public final ConstraintLayout container;

    public final View divider;

    public MediaItemBinding(ConstraintLayout rootView, CheckBox checkBox, TextView subtitle,
            ConstraintLayout row, ConstraintLayout textGroup, TextView title,
            ConstraintLayout container, View divider) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.subtitle = subtitle;
        this.row = row;
        this.textGroup = textGroup;
        this.title = title;
        this.container = container;
        this.divider = divider;
    }

    /** Supported-TV details page (SupportedDeviceDetails): banner, back label, texts and the TV image. */
    public LinearLayout adContainer;

    /**
     * The details constructor sets this to the same LinearLayout as adContainer, so the two names
     * refer to one view.
     */
    public LinearLayout linearLayout;

    public ShimmerFrameLayout shimmer;

    public TextView btnBack;

    public TextView btnAddProduct;

    public ImageView image;

    public TextView name;

    /**
     * Parameter names differ from the fields they fill: labelView goes to btnBack, detailView to
     * btnAddProduct, deviceImage to image and titleView to name.
     */
    public MediaItemBinding(ConstraintLayout rootView, LinearLayout adLayout, ShimmerFrameLayout shimmer,
            TextView labelView, TextView detailView, ImageView deviceImage, TextView titleView,
            ConstraintLayout container) {
        // The delegating call must come first; it sets the final fields, and the non-final details
        // fields are filled in below.
        this(rootView, null, null, null, null, null, container, null);
        this.adContainer = adLayout;
        this.linearLayout = adLayout;
        this.shimmer = shimmer;
        this.btnBack = labelView;
        this.btnAddProduct = detailView;
        this.image = deviceImage;
        this.name = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
