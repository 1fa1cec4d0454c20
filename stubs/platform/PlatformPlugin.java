// Stand-in for Amazon WhisperLink's platform plugin type (renamed; not served), which the platform looks up on start.
package platform;

public interface PlatformPlugin {
}
