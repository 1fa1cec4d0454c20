// Stand-in for a renamed internal of Amazon WhisperLink (not served): the service-description discovery flags.
package app.model;

public final class ServiceDiscoveryMode {
    public static final int SYMMETRIC = 1;
    public static final int DIRECT_ALLOWED = 2;
}
