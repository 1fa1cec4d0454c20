/*
 * Inflates the album video player screen and resolves its title, buttons, progress bar, player and
 * control views once, in the private constructor. inflate is the only entry and passes the
 * detached root. Fields are plain findViewById results, so an id absent from the layout leaves
 * that field null instead of failing at inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.pelvalix.mirroring.cast.tv.R;

/**
 * Views of activity_album_video_play (AlbumVideoPlayActivity). The button fields keep the names
 * the activity uses; PlayerControlsClickListener's kinds 0..6 decide what each one does.
 */
public final class Util implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final ImageView backButton;
    public final ImageView playButton;
    public final ImageView nextButton;
    public final ImageView previousButton;
    public final ImageView forwardButton;
    public final ImageView rewindButton;
    public final ImageView moreButton;
    public final ImageView playPauseButton;
    public final ProgressBar progressBar;
    public final StyledPlayerView playerView;
    public final PlayerControlView controlView;

    private Util(View view) {
        root = (ConstraintLayout) view;
        titleText = view.findViewById(R.id.albumVideoTitle);
        backButton = view.findViewById(R.id.albumVideoBack);
        // Each field holds the view of the id on its line: playButton is albumVideoCast,
        // nextButton albumVideoPlayPause, previousButton albumVideoRewind, rewindButton
        // albumVideoPrevious and moreButton albumVideoNext. Go by the id when changing what a
        // button does.
        playButton = view.findViewById(R.id.albumVideoCast);
        nextButton = view.findViewById(R.id.albumVideoPlayPause);
        previousButton = view.findViewById(R.id.albumVideoRewind);
        forwardButton = view.findViewById(R.id.albumVideoForward);
        rewindButton = view.findViewById(R.id.albumVideoPrevious);
        moreButton = view.findViewById(R.id.albumVideoNext);
        // playPauseButton is the same object as nextButton, so listeners or visibility set through
        // either affect one view.
        playPauseButton = nextButton;
        progressBar = view.findViewById(R.id.albumVideoProgress);
        playerView = view.findViewById(R.id.albumVideoPlayerView);
        controlView = view.findViewById(R.id.albumVideoControlView);
    }

    public static Util inflate(LayoutInflater inflater) {
        return new Util(inflater.inflate(R.layout.activity_album_video_play, null, false));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
