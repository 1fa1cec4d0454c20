// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent as renamed in the app's build (crashlytics.
// ChannelClickListener): the NDK crash-reporting component sessions are opened on and queried from.
package crashlytics;

import session.SessionData;

public interface ChannelClickListener {
    EmptySessionFiles getSessionFor(String sessionId);

    boolean hasSession();

    boolean hasSessionFor(String sessionId);

    void openNativeSession(String appId, String sessionId, long timestamp, SessionData sessionData);
}
