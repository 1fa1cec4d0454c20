// Stand-in for a renamed internal of Amazon WhisperLink (not served): the service-description scope flags.
package app.model;

public final class ServiceScope {
    public static final int LOCAL = 1;
}
