package ad.core;

/**
 * Holds the fully qualified class name of AdSdk as a constant tag.
 */
public abstract class FullNameTag {
    public static final String TAG = AdSdk.class.getName();
}
