// Stand-in for ExoPlayer's AnalyticsListener.EventTime (a renamed internal): when, and for which media period, an
// analytics event happened.
package analytics;

public final class EventTime {
    public final long realtimeMs;
    public final Object mediaPeriod;

    public EventTime(long realtimeMs, Object mediaPeriod) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriod = mediaPeriod;
    }
}
