// Stand-in for ExoPlayer's decoder-counters analytics event (a renamed internal lambda): kind 0 is "video
// disabled", any other kind "video enabled", with the event time and the counters.
package analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class CountersEvent {
    public final int kind;
    public final EventTime eventTime;
    public final DecoderCounters counters;

    public CountersEvent(int kind, EventTime eventTime, DecoderCounters counters) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }
}
