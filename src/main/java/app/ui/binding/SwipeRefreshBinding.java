/*
 * Holds a screen's views: a swipe-to-refresh container, a RecyclerView, four ConstraintLayouts,
 * toolbar pieces and icons, all passed in by the caller already found. Nothing here inflates,
 * checks or wires listeners, and getRoot returns the stored ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshBinding implements ViewBinding {
    public final ImageView avatarImage;

    public final ConstraintLayout contentLayout;

    public final LinearLayout toolbarLayout;

    public final ImageView backIcon;

    public final ConstraintLayout emptyLayout;

    public final ConstraintLayout errorLayout;

    public final RecyclerView feedList;

    public final View divider;

    public final ConstraintLayout statusLayout;

    /**
     * Exposed as it is; no refresh listener or refreshing state is set in this class.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final ConstraintLayout root;

    public final AppCompatImageView refreshIcon;

    /**
     * Parameters come in a different order than the field declarations and are stored by position.
     * Four ConstraintLayouts (empty, error, content, status) and two ImageViews (back, avatar)
     * share types, so a swap compiles and silently binds the wrong view.
     */
    public SwipeRefreshBinding(ConstraintLayout rootView,
            LinearLayout toolbarLayout, ImageView backIcon, ConstraintLayout emptyLayout,
            ConstraintLayout errorLayout, ConstraintLayout contentLayout, ImageView avatarImage,
            ConstraintLayout statusLayout, RecyclerView feedList, AppCompatImageView refreshIcon,
            SwipeRefreshLayout swipeRefresh, View divider) {
        this.root = rootView;
        this.toolbarLayout = toolbarLayout;
        this.backIcon = backIcon;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.statusLayout = statusLayout;
        this.feedList = feedList;
        this.refreshIcon = refreshIcon;
        this.swipeRefresh = swipeRefresh;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
