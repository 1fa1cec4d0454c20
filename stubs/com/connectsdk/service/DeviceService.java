// Stand-in for Connect SDK (com.connectsdk:connect-sdk-android), not served here: one protocol a TV
// speaks (DLNA, webOS, Roku, ...).
package com.connectsdk.service;

public class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    private final String serviceName;

    public DeviceService(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() { return serviceName; }
}
