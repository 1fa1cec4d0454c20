/*
 * Binds one media grid layout and exposes each of its five views under several names, so code
 * written for any of the fragments reads the same objects. inflate builds the tree, attaches it on
 * request, finds the five children by id and passes them to the constructor. The constructor fans
 * each view out to its aliases. Because the aliases are plain references, a change made through
 * one name, such as setting text on titleText, also shows through emptyStateText and backButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvalix.mirroring.cast.tv.R;

/**
 * Views of fragment_recent, the media grid page shared by RecentFragment (photos) and CastFragment
 * (videos), and by AlbumFragment (photo albums): a swipe-to-refresh root, the grid, a loading animation and an empty layout whose two
 * text buttons close the screen (emptyStateText) or open the cast settings (title). The two
 * fragments name the same views differently, so every name is kept.
 */
public final class FragmentRecentBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final RecyclerView photoAlbumRv;
    public final TextView emptyStateText;
    public final TextView titleText;
    public final TextView backButton;
    public final ConstraintLayout recentAdContainer;
    public final ConstraintLayout emptyView;
    public final ConstraintLayout emptyLayout;
    public final LottieAnimationView shimmerLayout;
    public final LottieAnimationView loadingView;
    public final LottieAnimationView animationView;
    public final TextView title;
    public final TextView castSettingsButton;
    public final TextView subtitleText;

    /**
     * Sixteen fields hold only six objects: root and swipeRefresh are both the root, and each
     * other group of names points at one passed view. Visibility or listener changes made through
     * any alias therefore apply to all its names.
     */
    public FragmentRecentBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView,
            TextView emptyStateText, ConstraintLayout recentAdContainer,
            LottieAnimationView shimmerLayout, TextView title) {
        this.root = rootView;
        this.swipeRefresh = rootView;
        this.recyclerView = recyclerView;
        this.photoAlbumRv = recyclerView;
        this.emptyStateText = emptyStateText;
        this.backButton = emptyStateText;
        this.titleText = emptyStateText;
        this.recentAdContainer = recentAdContainer;
        this.emptyView = recentAdContainer;
        this.emptyLayout = recentAdContainer;
        this.shimmerLayout = shimmerLayout;
        this.loadingView = shimmerLayout;
        this.animationView = shimmerLayout;
        this.title = title;
        this.castSettingsButton = title;
        this.subtitleText = title;
    }

    public static FragmentRecentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent gives the root the parent's layout params, while false keeps inflate
        // returning the new view itself. With true, inflate would return parent and the
        // SwipeRefreshLayout cast below would fail, so attaching is done by hand.
        View view = inflater.inflate(R.layout.fragment_recent, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentRecentBinding((SwipeRefreshLayout) view,
                view.findViewById(R.id.recyclerView), view.findViewById(R.id.emptyStateText),
                view.findViewById(R.id.recentAdContainer), view.findViewById(R.id.shimmerLayout),
                view.findViewById(R.id.title));
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
