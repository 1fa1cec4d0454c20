package ad.core;

/**
 * The impression's callbacks, as the click handler uses them.
 */
public interface ImpressionCallback {
    void trackClickEvent(ImpressionEventType type, String message);

    AdCallbackDispatcher getAdCallbacks();

    ImpressionTracker getImpressionTracker();

    AdDisplayType getAdType();

    Object getViewController();
}
