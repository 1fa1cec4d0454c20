/*
 * Holds the simple class name of AdCompletionHandler as a constant log tag.
 */
package ad.core;

public abstract class ApiLogTag {
    public static final String TAG = AdCompletionHandler.class.getSimpleName();
}
