package ad.core;

/**
 * Holds the simple class name of AdController as a constant log tag.
 */
public abstract class ControllerLogTag {
    public static final String TAG = AdController.class.getSimpleName();
}
