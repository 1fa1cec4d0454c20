/*
 * Inflates a layout whose top view is a ConstraintLayout and pairs that root with one GridLayout
 * child, exposing both for direct access.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

public final class GridBinding implements ViewBinding {
    public final GridLayout gridView;

    public final ConstraintLayout root;

    public GridBinding(ConstraintLayout rootView, GridLayout gridView) {
        this.root = rootView;
        this.gridView = gridView;
    }

    /** Inflates LayoutDrawingTesting's layout (activity_layout_drawing_testing) with its grid. */
    public static GridBinding inflate(LayoutInflater inflater) {
        // Uses no parent and attachToRoot false, so the tree stays detached until the caller adds
        // getRoot() to a container.
        View view = inflater.inflate(R.layout.activity_layout_drawing_testing, null, false);
        // The root cast throws ClassCastException if the layout's top view is not a
        // ConstraintLayout; the grid is whatever BindingViews.need returns for that ID.
        return new GridBinding((ConstraintLayout) view, BindingViews.need(view, 2131362432));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
