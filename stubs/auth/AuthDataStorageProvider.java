// Stand-in for Amazon WhisperLink's auth data storage component type (renamed; not served).
package auth;

import platform.EventTracker;

public interface AuthDataStorageProvider extends EventTracker {
}
