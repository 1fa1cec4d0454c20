/*
 * Holds a cue list, either empty or one cue, that applies from time 0 on: getCues returns it for
 * any time at or after 0 and an empty list before, and the only event time is 0.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.util.Assertions;

/**
 * Static subtitle that always has the same cues.
 */
public final class StaticSubtitle implements Subtitle {

    public static final StaticSubtitle EMPTY = new StaticSubtitle();

    public final List cues;

    public StaticSubtitle() {
        cues = Collections.emptyList();
    }

    public StaticSubtitle(com.google.android.exoplayer2.text.Cue cue) {
        cues = Collections.singletonList(cue);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before 0 the next event is index 0; from 0 on none remains, so -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}
