package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.ChannelClickListener;

/**
 * Holds a root and a single image. Instances come only from this constructor.
 */
public final class ImageCardBinding implements ChannelClickListener {
    public final ConstraintLayout root;

    public final ImageView previewImage;

    public ImageCardBinding(ConstraintLayout rootView, ImageView previewImage) {
        this.root = rootView;
        this.previewImage = previewImage;
    }

}
