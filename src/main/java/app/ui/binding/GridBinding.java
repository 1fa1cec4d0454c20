package app.ui.binding;

import android.view.View;

import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout and a GridLayout. Both are set once at construction.
 */
public final class GridBinding implements ViewBinding {
    public final GridLayout gridView;

    public final ConstraintLayout root;

    public GridBinding(ConstraintLayout rootView, GridLayout gridView) {
        this.root = rootView;
        this.gridView = gridView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
