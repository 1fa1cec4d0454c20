// Stand-in for Amazon WhisperLink's auth provider component (renamed; not served); its presence lets the registrar
// host restricted services.
package auth;

import platform.EventTracker;

public class AuthProvider implements EventTracker {
}
