// Stand-in for ExoPlayer's ExoPlayerImpl (a renamed internal; the served class keeps these fields private): the
// player's analytics collector and the video decoder counters it holds while a video renderer is enabled.
package core;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public class PlayerImpl {
    public Object analytics;
    public DecoderCounters videoCounters;

    public PlayerImpl(Object analytics) {
        this.analytics = analytics;
    }
}
