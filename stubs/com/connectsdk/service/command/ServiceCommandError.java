// Stand-in for Connect SDK (com.connectsdk:connect-sdk-android), not served here: an error a TV
// command answers with.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
