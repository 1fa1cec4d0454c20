package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import core.ChannelClickListener;

/**
 * Holds a root ConstraintLayout and a StyledPlayerView. Both are final and set once.
 */
public final class PlayerBinding implements ChannelClickListener {
    public final ConstraintLayout root;

    public final StyledPlayerView playerView;

    public PlayerBinding(ConstraintLayout rootView, StyledPlayerView playerView) {
        this.root = rootView;
        this.playerView = playerView;
    }

}
