// Stand-in for a renamed internal of Amazon WhisperLink (not served): the service-description security flags.
package app.model;

public final class SecurityLevel {
    public static final int SECURE = 1;
}
