/*
 * A shared singleton tracks whether content is visible. Each change from hidden to visible records
 * the current time once. When enabled, it copies that time into every AdSession registered in
 * ViewRegistry. The static block wires the singleton with a Clock and a DelayScheduler before any
 * use.
 */
package ad.core;

import java.util.Collections;
import java.util.Date;

public final class ViewabilityTracker implements VisibilityListener {
    public DelayScheduler scheduler;
    public static final ViewabilityTracker INSTANCE;
    public boolean enabled;
    public Clock clock;
    public Date lastUpdate;
    public boolean visible;

    static {
        Clock clock = new Clock();
        ViewabilityTracker tracker = new ViewabilityTracker();
        tracker.scheduler = new DelayScheduler(7);
        tracker.clock = clock;
        INSTANCE = tracker;
    }

    public ViewabilityTracker() {
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        // Only the hidden-to-visible edge dispatches, so repeated true calls do nothing.
        if (!visible && isVisible) {
            dispatchTimestamp();
        }
        visible = isVisible;
    }

    public final void dispatchTimestamp() {
        // Throws NullPointerException here if scheduler is null.
        scheduler.getClass();
        Date date = new Date();
        // A time equal to or earlier than the last recorded one is ignored, which keeps lastUpdate
        // moving forward.
        if (lastUpdate == null || date.after(lastUpdate)) {
            lastUpdate = date;
            if (enabled) {
                for (AdSession adSession : Collections.unmodifiableCollection(ViewRegistry.registry.sessions)) {
                    AdSessionState adSessionState = adSession.state;
                    Date date2 = lastUpdate;
                    // Each session gets its own cloned Date, so changes to one session's copy do
                    // not reach lastUpdate or other sessions.
                    adSessionState.setDate(date2 == null ? null : (Date) date2.clone());
                }
            }
        }
    }
}
