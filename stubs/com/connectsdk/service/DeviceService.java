// Stand-in for Connect SDK (com.connectsdk:connect-sdk-android), not served here: one protocol a TV
// speaks (DLNA, webOS, Roku, ...).
package com.connectsdk.service;

import com.connectsdk.device.ConnectableDevice;

public class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    private final String serviceName;

    private final ConnectableDevice device;

    public DeviceService(String serviceName) {
        this(serviceName, null);
    }

    public DeviceService(String serviceName, ConnectableDevice device) {
        this.serviceName = serviceName;
        this.device = device;
    }

    /** Drops the connection to the TV this service belongs to. */
    public void disconnect() {
        if (device != null) device.disconnect();
    }

    public String getServiceName() { return serviceName; }
}
