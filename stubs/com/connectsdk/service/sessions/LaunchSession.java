// Stand-in for Connect SDK (com.connectsdk:connect-sdk-android), not served here: the media session a
// launch opened on the TV.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;

public class LaunchSession {
    private final String sessionId;
    private final DeviceService service;

    public LaunchSession(String sessionId) {
        this(sessionId, null);
    }

    public LaunchSession(String sessionId, DeviceService service) {
        this.sessionId = sessionId;
        this.service = service;
    }

    public String getSessionId() { return sessionId; }

    /** The protocol service of the TV this session runs on. */
    public DeviceService getService() { return service; }
}
