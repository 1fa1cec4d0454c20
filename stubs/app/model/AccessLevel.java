// Stand-in for a renamed internal of Amazon WhisperLink (not served): the service-description access levels
// (0, the default, is open).
package app.model;

public final class AccessLevel {
    public static final int RESTRICTED = 1;
}
