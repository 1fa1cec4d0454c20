// Stand-in for a renamed internal of Amazon WhisperLink (not served): the device manager that records the services a device offers.
package O1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ac.DeviceException;

public class DeviceBridge {
    public final Map<Object, List> servicesByDevice = new HashMap<>();

    public void addServices(Object device, List services, String explorerId) throws DeviceException {
        if (device == null) {
            throw new DeviceException("No device from " + explorerId);
        }
        servicesByDevice.put(device, services);
    }
}
