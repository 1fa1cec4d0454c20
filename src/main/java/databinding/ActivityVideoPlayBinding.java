/*
 * Inflates activity_video_play and holds its views for the player screen. inflate builds the view
 * tree, and the constructor finds each view once. getRoot returns the top ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.pelvalix.mirroring.cast.tv.R;

/**
 * Views of activity_video_play (VideoPlayActivity). The button fields keep the names the activity
 * uses; VideoPlayClickListener's action codes 0..7 decide what each one does.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView nextButton;
    public final ImageView previousButton;
    public final ImageView playButton;
    public final ImageView shareButton;
    public final ImageView deleteButton;
    public final ImageView fullscreenButton;
    public final ImageView settingsButton;
    public final ImageView playPauseIcon;
    public final ProgressBar loadingView;
    public final StyledPlayerView playerView;
    public final PlayerControlView playerControlView;

    private ActivityVideoPlayBinding(View view) {
        // The layout's top view must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        root = (ConstraintLayout) view;
        // These are plain findViewById lookups, so an id missing from the layout leaves its field
        // null instead of failing here.
        backButton = view.findViewById(R.id.videoPlayBack);
        nextButton = view.findViewById(R.id.videoPlayCast);
        previousButton = view.findViewById(R.id.videoPlayPause);
        playButton = view.findViewById(R.id.videoPlayRewind);
        shareButton = view.findViewById(R.id.videoPlayForward);
        deleteButton = view.findViewById(R.id.videoPlayPrevious);
        fullscreenButton = view.findViewById(R.id.videoPlayNext);
        settingsButton = view.findViewById(R.id.videoPlayRotate);
        // Not a separate view: playPauseIcon and previousButton are the same ImageView, so an
        // image set through one shows through the other.
        playPauseIcon = previousButton;
        loadingView = view.findViewById(R.id.videoPlayLoading);
        playerView = view.findViewById(R.id.videoPlayPlayerView);
        playerControlView = view.findViewById(R.id.videoPlayControlView);
    }

    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container until the caller attaches it.
        return new ActivityVideoPlayBinding(inflater.inflate(R.layout.activity_video_play, null, false));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
