package ad.core;

/**
 * Holds the simple class name of AdvertisingIdProvider as a constant log tag.
 */
public abstract class PlayerLogTag {
    public static final String TAG = AdvertisingIdProvider.class.getSimpleName();
}
