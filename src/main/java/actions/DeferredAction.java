/*
 * Finishes the delayed step of the interstitial flow. It closes the loading dialog held by an
 * InterstitialAdManager, then either shows that manager's interstitial or reports false to its
 * listener. The manager, activity and kind are fixed at construction, so one instance serves a
 * single post.
 */
package actions;

import android.app.Activity;

import app.ads.AdResultListener;
import app.ads.InterstitialAdManager;

/**
 * Runnable posted by the ad code; kind selects the step. Kind 2 (InterstitialAdManager.showAd, one
 * second after the loading dialog went up): closes the dialog and shows the held interstitial,
 * whose FullScreenCallback then reports to the listener. Without an ad left to show, the listener
 * hears false.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Activity activity;

    public DeferredAction(int kind, Object target, Activity activity) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Every kind takes this one branch, so target must be an InterstitialAdManager or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 2:
            default:
                InterstitialAdManager manager = (InterstitialAdManager) this.target;
                // Dismissing can throw once the dialog's window is gone; the error is only logged,
                // so the ad step still runs.
                try {
                    if (manager.dialog != null && manager.dialog.isShowing()) {
                        manager.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared whether or not it was showing, so the manager never keeps a closed
                // dialog.
                manager.dialog = null;
                // A finishing activity cannot host the full-screen ad, so it is treated the same
                // as having no ad.
                if (manager.interstitialAd != null && !this.activity.isFinishing()) {
                    manager.interstitialAd.show(this.activity);
                } else {
                    AdResultListener listener = manager.listener;
                    if (listener != null) {
                        listener.onResult(false);
                    }
                }
                return;
        }
    }
}
