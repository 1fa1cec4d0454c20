// Stand-in for an R8-merged Firebase lambda class placed in calls/ by the app's build: a call queued until a deferred
// component is available. Kind 3: open a native Crashlytics session on the component.
package calls;

import crashlytics.ChannelClickListener;

import inject.Deferred;
import inject.ValueSource;

import session.SessionData;

public final class DeferredCall implements Deferred.DeferredHandler {
    public final String appId;
    public final String sessionId;
    public final long timestamp;
    public final SessionData sessionData;
    public final int kind;

    public DeferredCall(String appId, String sessionId, long timestamp, SessionData sessionData, int kind) {
        this.appId = appId;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
        this.kind = kind;
    }

    @Override
    public void handle(ValueSource provider) {
        if (kind == 3) {
            ((ChannelClickListener) provider.get()).openNativeSession(appId, sessionId, timestamp, sessionData);
        }
    }
}
