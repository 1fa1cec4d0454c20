/*
 * Holds a ConstraintLayout root with an ImageView and a FrameLayout inside it, all supplied by the
 * caller already found. getRoot returns the stored root; nothing here inflates or checks the
 * views.
 */
package app.ui.binding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout frameContainer;

    public final ConstraintLayout root;

    public final ImageView iconImage;

    public FrameBinding(ConstraintLayout rootView, ImageView iconImage,
            FrameLayout frameContainer) {
        this.root = rootView;
        this.iconImage = iconImage;
        this.frameContainer = frameContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
