// Stand-in for a renamed internal of Amazon WhisperLink (not served): a device-manager failure.
package ac;

public class DeviceException extends Exception {
    public DeviceException(String message) {
        super(message);
    }
}
