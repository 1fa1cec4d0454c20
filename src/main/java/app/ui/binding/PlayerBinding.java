/*
 * Pairs a ConstraintLayout root with an ExoPlayer StyledPlayerView supplied by the caller; getRoot
 * returns the root, and the player view is exposed for direct use.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final StyledPlayerView playerView;

    public PlayerBinding(ConstraintLayout rootView, StyledPlayerView playerView) {
        this.root = rootView;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
