package ad.core;

/**
 * Captures an AssetDownloadListener and a boolean when constructed and, each time it runs, passes
 * that same boolean to the listener's onVisibilityChanged.
 */
public final class SetFlagRunnable implements Runnable {
    public final AssetDownloadListener target;
    public final boolean enabledFlag;

    public SetFlagRunnable(AssetDownloadListener observer, boolean enabled) {
        target = observer;
        enabledFlag = enabled;
    }

    @Override
    public final void run() {
        target.onVisibilityChanged(enabledFlag);
    }
}
