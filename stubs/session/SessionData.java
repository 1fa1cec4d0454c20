// Stand-in for Firebase Crashlytics' StaticSessionData as renamed in the app's build (session/): the app, OS and
// device facts a native session is opened with.
package session;

public final class SessionData {
    public final String appIdentifier;
    public final String osRelease;
    public final String deviceModel;

    public SessionData(String appIdentifier, String osRelease, String deviceModel) {
        this.appIdentifier = appIdentifier;
        this.osRelease = osRelease;
        this.deviceModel = deviceModel;
    }
}
