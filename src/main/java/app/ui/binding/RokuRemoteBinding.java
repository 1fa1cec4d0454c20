/*
 * Inflates the Roku remote page and keeps its root and one image view. inflate finds the image by
 * raw id through BindingViews.need and passes it to the constructor, which exposes it under two
 * names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * Binding of the Roku remote page (RokutvRemote), layout activity_rokutv_remote: the root and the image that leads on to the remotes'
 * discovery screen (button). SwitchedLambda builds it the same way.
 */
public final class RokuRemoteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ImageView button;

    public RokuRemoteBinding(ConstraintLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
        // button is the same object as imageView, so a click listener set through either name
        // replaces one set through the other.
        this.button = imageView;
    }

    public static RokuRemoteBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_rokutv_remote, null, false);
        return new RokuRemoteBinding((ConstraintLayout) view, BindingViews.need(view, 2131362576));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
