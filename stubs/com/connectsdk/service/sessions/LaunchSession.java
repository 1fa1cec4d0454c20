// Stand-in for Connect SDK (com.connectsdk:connect-sdk-android), not served here: the media session a
// launch opened on the TV.
package com.connectsdk.service.sessions;

public class LaunchSession {
    private final String sessionId;

    public LaunchSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() { return sessionId; }
}
