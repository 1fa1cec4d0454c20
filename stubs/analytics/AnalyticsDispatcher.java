// Stand-in for ExoPlayer's DefaultAnalyticsCollector (a renamed internal; the served class keeps its period
// tracker private): makes event times for the playing or the reading period and hands events to its listeners.
package analytics;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsDispatcher {
    public interface Listener {
        void onEvent(EventTime eventTime, int eventFlag, Object event);
    }

    public static final class PeriodTracker {
        public Object playingPeriod;
        public Object readingPeriod;
    }

    public final PeriodTracker periodTracker = new PeriodTracker();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTime eventTimeFor(Object mediaPeriod) {
        // Here an event time carries only the realtime and the period; ExoPlayer's collector reads
        // the time from its injected Clock and also fills in timeline, window index and playback
        // positions.
        return new EventTime(SystemClock.elapsedRealtime(), mediaPeriod);
    }

    public EventTime readingEventTime() {
        return eventTimeFor(periodTracker.readingPeriod);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventFlag, event);
        }
    }
}
