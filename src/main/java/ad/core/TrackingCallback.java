package ad.core;

/**
 * Receives named metric values with an optional augment, plus a ready signal.
 */
public interface TrackingCallback {
    void onMetric(String type, Float value, Float augment);

    void onReady();
}
