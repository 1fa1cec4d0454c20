// Stand-in for Google datatransport's EventStoreConfig (renamed into tracking/; datatransport is not served here):
// defaultConfig is the event store's standard configuration.
package tracking;

public final class TrackerConfig {
    /**
     * Lacks the real config's storage limits.
     */
    public static final TrackerConfig defaultConfig = new TrackerConfig();

    private TrackerConfig() {
    }
}
