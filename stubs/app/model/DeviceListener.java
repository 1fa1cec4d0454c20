// Stand-in for Amazon WhisperLink's device-event callback service interface (renamed here), not
// served: the callback type under which DeviceCallbackRegistry keeps device callbacks.
package app.model;

public interface DeviceListener {
}
