// Stand-in for Amazon WhisperLink's platform component type (renamed here; the SDK is not served): what the platform
// and its plugins hold in their component maps, looked up by class.
package platform;

public interface EventTracker {
}
