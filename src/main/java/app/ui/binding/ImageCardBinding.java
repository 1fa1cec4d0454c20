package app.ui.binding;

import android.view.View;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root and a single image. Instances come only from this constructor.
 */
public final class ImageCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView previewImage;

    public ImageCardBinding(ConstraintLayout rootView, ImageView previewImage) {
        this.root = rootView;
        this.previewImage = previewImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
