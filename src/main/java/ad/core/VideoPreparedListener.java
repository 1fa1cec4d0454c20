/*
 * Handles MediaPlayer preparation for a VideoPlayerCore. It reads the clip duration, fits the
 * surface view to the video size, and reports the duration to the listener. It then sets the
 * prepared flag and derives a quality figure on the player's stats, and starts playback only when
 * playWhenReady is set.
 */
package ad.core;

import android.media.MediaPlayer;
import android.view.SurfaceView;

import java.util.Objects;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerCore host;

    public VideoPreparedListener(VideoPlayerCore host) {
        this.host = host;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoPlayerCore videoPlayerCore = host;
        Objects.requireNonNull(videoPlayerCore);
        int duration = mediaPlayer.getDuration();
        int surfaceViewHeight = 0;
        // Surface width and height fall back to 0 when no SurfaceView is attached, and the same
        // values go into the fitting call.
        int surfaceViewWidth = videoPlayerCore.surface != null ? videoPlayerCore.surface.getWidth() : 0;
        if (videoPlayerCore.surface != null) {
            surfaceViewHeight = videoPlayerCore.surface.getHeight();
        }
        if (videoPlayerCore.mediaPlayer != null) {
            SurfaceView surfaceView = videoPlayerCore.surface;
            int videoHeight = videoPlayerCore.mediaPlayer.getVideoHeight();
            MediaPlayer mediaPlayer2 = videoPlayerCore.mediaPlayer;
            JsonUtils.fitSurfaceView(surfaceView, mediaPlayer2 != null ? mediaPlayer2.getVideoWidth() : 1, videoHeight, surfaceViewWidth, surfaceViewHeight);
        }
        PlaybackEventSink playbackEventSink = videoPlayerCore.listener;
        if (playbackEventSink != null) {
            ((VideoPlaybackListener) playbackEventSink).onDuration(duration);
        }
        videoPlayerCore.prepared = true;
        PlaybackStats mediaMetaDataCB = videoPlayerCore.stats;
        if (mediaMetaDataCB != null) {
            long j = mediaMetaDataCB.durationNanos;
            // Skipped when the stats hold no positive duration or the player reports a
            // non-positive one, which keeps the division by duration safe.
            if (j > 0L && duration > 0) {
                float f = j / 1000000.0f;
                // The f terms cancel, so quality comes out as roughly 1000 / duration; a 60000 ms
                // clip gives about 0.0167.
                mediaMetaDataCB.quality = f / 1000.0f / (duration / 60000.0f * 0.0075f) / (f * 8);
            }
        }

        // Runs after prepared is set, so start() sees a prepared player.
        if (videoPlayerCore.playWhenReady) {
            videoPlayerCore.start();
        }
    }
}
