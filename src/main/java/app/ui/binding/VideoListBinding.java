/*
 * Holds the video folders page's views as a ViewBinding that is filled from outside: the caller
 * finds each view and passes all seven to the constructor, which stores them unchanged in public
 * fields. getRoot returns the same root that the public rootView field exposes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of video_list_fragment (VideoListFragment, the video folders page): the progress bar, the
 * folder grid and the empty container with its close (retryButton) and cast-settings
 * (settingsButton) text buttons. The first commit built it under the merged name SplashBinding,
 * which now holds the splash screen's views only.
 */
public final class VideoListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView retryButton;

    public final LinearLayout contentLayout;

    public final ConstraintLayout emptyContainer;

    public final ProgressBar progressBar;

    public final TextView settingsButton;

    public final RecyclerView recyclerView;

    /**
     * Stores arguments as given, without null checks; retryButton and settingsButton are both
     * TextViews, so swapping them compiles but crosses their actions.
     */
    public VideoListBinding(ConstraintLayout rootView, TextView retryButton,
            LinearLayout contentLayout, ConstraintLayout emptyContainer, ProgressBar progressBar,
            TextView settingsButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.emptyContainer = emptyContainer;
        this.progressBar = progressBar;
        this.settingsButton = settingsButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
