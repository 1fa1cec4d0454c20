/*
 * Runnable that reports a DecoderCounters object to the player's analytics dispatcher, reaching
 * the player through the ServiceHolder's session. Kind 0 sends event 1020 with the playing
 * period's event time and then clears the player's videoCounters. Any other kind sends event 1015
 * with the reading event time and leaves videoCounters unchanged.
 */
package dispatch;

import analytics.AnalyticsDispatcher;
import analytics.CountersEvent;
import analytics.EventTime;

import core.ComponentListener;
import core.PlayerImpl;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import com.google.android.exoplayer2.util.Util;

public final class DispatchTask implements Runnable {
    public final ServiceHolder holder;
    public final DecoderCounters callback;
    public final int kind;

    public DispatchTask(ServiceHolder holder, DecoderCounters callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ServiceHolder holder = this.holder;
                DecoderCounters callback = this.callback;
                holder.getClass();
                // The empty synchronized block acquires and releases the counters' monitor. This
                // makes writes to the counters by any thread that held the same lock visible here
                // before they are sent.
                synchronized (callback) {}
                NativeSession session = holder.session;
                int version = Util.SDK_INT;
                // The session must be a ComponentListener and the player's analytics an
                // AnalyticsDispatcher, because both are cast.
                PlayerImpl delegate = ((ComponentListener) session).player;
                AnalyticsDispatcher bridge = (AnalyticsDispatcher) delegate.analytics;
                EventTime token = bridge.eventTimeFor(bridge.periodTracker.playingPeriod);
                bridge.sendEvent(token, 1020, new CountersEvent(0, token, callback));
                delegate.videoCounters = null;
                break;
            default:
                ServiceHolder holder2 = this.holder;
                int version2 = Util.SDK_INT;
                PlayerImpl delegate2 = ((ComponentListener) holder2.session).player;
                AnalyticsDispatcher bridge2 = (AnalyticsDispatcher) delegate2.analytics;
                EventTime token2 = bridge2.readingEventTime();
                bridge2.sendEvent(token2, 1015, new CountersEvent(1, token2, this.callback));
                break;
        }
    }
}
