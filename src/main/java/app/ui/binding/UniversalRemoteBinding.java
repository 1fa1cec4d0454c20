/*
 * Inflates the universal remote list and keeps its five tappable views under index names. inflate
 * looks each one up by raw id with BindingViews.need and passes them in order to the constructor,
 * which stores the four row layouts and the image as plain View fields, so listeners can handle
 * them alike.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * Binding of the universal remote list (UniversalTvRemoteLists, layout
 * activity_universal_tv_remote_lists): four brand rows and the fifth brand's image, as
 * button0 to button4 (Samsung, Roku, LG, Android TV, Sony). SwitchedLambda kind 21 builds it too.
 */
public final class UniversalRemoteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View button0;
    public final View button1;
    public final View button2;
    public final View button3;
    public final View button4;

    /**
     * Parameter order decides the index: the first row becomes button0 and the image becomes
     * button4. The concrete types are lost once the views are stored.
     */
    public UniversalRemoteBinding(ConstraintLayout root, ConstraintLayout firstLayout,
            ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout,
            ImageView imageView) {
        this.root = root;
        this.button0 = firstLayout;
        this.button1 = secondLayout;
        this.button2 = thirdLayout;
        this.button3 = fourthLayout;
        this.button4 = imageView;
    }

    public static UniversalRemoteBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_universal_tv_remote_lists, null, false);
        // The fifth id is the same one the Roku and Samsung pages use for their image.
        return new UniversalRemoteBinding((ConstraintLayout) view, BindingViews.need(view, 2131362152),
                BindingViews.need(view, 2131362159), BindingViews.need(view, 2131362160),
                BindingViews.need(view, 2131362163), BindingViews.need(view, 2131362576));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
