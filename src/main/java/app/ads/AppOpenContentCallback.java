/*
 * Handles the full-screen events of an app open ad shown by AppOpenManager. When the ad is
 * dismissed or fails to show, it clears the manager's stored ad and showing flag, closes the
 * manager's loading dialog and then runs the ScreenActionRunner so the screen can continue. A
 * successful show only logs. Dismissal also sets the stored user action counter that
 * InterstitialAdManager.showAd compares with its threshold and increments by one per call.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import app.callbacks2.ScreenActionRunner;
import app.prefs.PremiumPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity;
import com.pelvalix.mirroring.cast.tv.activities.StartingFirstTimeScreen;
import com.pelvalix.mirroring.cast.tv.ads.AppOpenManager;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final ActionCallback callback;
    public final AppOpenManager manager;

    /**
     * The runner is stored as an ActionCallback and cast back when it runs, so it must be a
     * ScreenActionRunner.
     */
    public AppOpenContentCallback(AppOpenManager appOpenManager, Activity activity, ScreenActionRunner screenActionRunner) {
        this.manager = appOpenManager;
        this.activity = activity;
        this.callback = screenActionRunner;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        this.manager.appOpenAd = null;
        this.manager.isShowing = false;
        Activity activity = this.activity;
        // After the splash or first-run screen the counter is set to 3, and elsewhere it is reset
        // to 0. Which screen showed the app open ad therefore decides how many further showAd
        // calls pass before an interstitial is tried.
        if (!(activity instanceof StartingFirstTimeScreen) && !(activity instanceof SplashActivity)) {
            this.manager.config.getClass();
            PremiumPrefs.setUserActionCounter(0);
        } else {
            this.manager.config.getClass();
            PremiumPrefs.setUserActionCounter(3);
        }
        // Closing the dialog is wrapped so that any exception is only printed and the runner below
        // is still called.
        try {
            if (this.manager.loadingDialog.isShowing() || this.manager.loadingDialog != null) {
                this.manager.loadingDialog.dismiss();
                this.manager.loadingDialog = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Log.d("AppOpenAdManager", "ad dismissed.");
        ((ScreenActionRunner) this.callback).performAction();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // This is the same cleanup as on dismissal, except that the user action counter is left
        // unchanged.
        this.manager.appOpenAd = null;
        this.manager.isShowing = false;
        try {
            Dialog dialog = this.manager.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
                this.manager.loadingDialog = null;
            }
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.util.Log.d("AppOpenAdManager", "ad failed to show: " + adError.getMessage());
        ((ScreenActionRunner) this.callback).performAction();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "ad showed on full screen.");
    }
}
