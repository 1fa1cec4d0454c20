/*
 * Inflates a layout whose top view is a ConstraintLayout and pairs that root with one ImageView
 * child, exposing both for direct access.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

public final class ImageCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView previewImage;

    public ImageCardBinding(ConstraintLayout rootView, ImageView previewImage) {
        this.root = rootView;
        this.previewImage = previewImage;
    }

    /** Inflates the Android TV remote page (activity_android_tv_remote) with its image. */
    public static ImageCardBinding inflate(LayoutInflater inflater) {
        // Uses no parent and attachToRoot false, so the tree stays detached until the caller adds
        // getRoot() to a container.
        View view = inflater.inflate(R.layout.activity_android_tv_remote, null, false);
        // The root cast throws ClassCastException if the layout's top view is not a
        // ConstraintLayout; the image is whatever BindingViews.need returns for that ID.
        return new ImageCardBinding((ConstraintLayout) view, BindingViews.need(view, 2131362576));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
