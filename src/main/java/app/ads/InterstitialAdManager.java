/*
 * Process-wide interstitial ad controller. prepare stores the screen config and premium prefs and
 * may start the first load. loadAd requests an ad through InterstitialLoadCallback, which stores
 * the result. showAd checks purchase state and a stored user action counter, then either reports
 * false at once or shows a loading dialog and posts a DeferredAction one second later.
 * FullScreenCallback kind 0 resets the state after the ad and reports the outcome to the
 * AdResultListener registered by the latest showAd call.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import actions.DeferredAction;

import app.dialog.BaseActivity;
import app.prefs.PremiumPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pelvalix.mirroring.cast.tv.R;
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity;
import com.pelvalix.mirroring.cast.tv.activities.StartingFirstTimeScreen;

import core.ScreenAdConfig;

import java.util.Objects;

public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    /**
     * 0 when no interstitial is on screen and 1 while one is displayed; written by the load and
     * full-screen callbacks.
     */
    public static int showState;
    public AdConfig adConfig;
    public AlertDialog dialog;
    public InterstitialAd interstitialAd;
    public AdResultListener listener;
    /**
     * True between a load request and its callback; showAd starts no new load while it is set.
     */
    public boolean loading = false;
    public PremiumPrefs prefsManager;
    public final FullScreenCallback contentCallback = new FullScreenCallback(this, 0);
    /**
     * Number of load requests made during this instance's lifetime, counted against the
     * FirebaseAdCounter preference.
     */
    public int requestCount = 0;
    public Context context;

    /**
     * Lazily creates the shared instance on first use.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public final void prepare(BaseActivity baseActivity, ScreenAdConfig config) {
        this.adConfig = config;
        PremiumPrefs premiumPrefs = PremiumPrefs.getInstance(baseActivity);
        this.prefsManager = premiumPrefs;
        premiumPrefs.getClass();
        boolean purchased = PremiumPrefs.isAppPurchased();
        int kind = config.kind;
        // A load starts here only when the app is not purchased, the isAdShown preference is true
        // and no ad is already held.
        if (!purchased) {
            this.prefsManager.getClass();
            if (PremiumPrefs.prefs.getBoolean("isAdShown", false)) {
                if (this.interstitialAd == null) {
                    loadAd(baseActivity);
                }
            } else {
                if (kind == 5) {
                    int status = SplashActivity.status;
                } else {
                    int status = StartingFirstTimeScreen.status;
                }
            }
        } else {
            if (kind == 5) {
                int status = SplashActivity.status;
            } else {
                int status = StartingFirstTimeScreen.status;
            }
        }
    }

    public final void loadAd(Context context) {
        this.context = context;
        int count = this.requestCount;
        PremiumPrefs.getInstance(context).getClass();
        // Request cap: with FirebaseAdCounter at 3, every call after three requests returns here.
        // A missing preference reads as 0, and since 0 >= 0, no request is ever made.
        if (count >= PremiumPrefs.prefs.getInt("FirebaseAdCounter", 0)) {
            android.util.Log.d("TAG", "MYIntCon:  Main request Counter ended ");
            return;
        }
        // An ad that is already held is never replaced.
        if (this.interstitialAd != null) {
            return;
        }
        android.util.Log.d("TAG", "MYIntCon: Main new req gone");
        // Both fields are set before the asynchronous load, so a load that later fails still uses
        // up one request.
        this.loading = true;
        this.requestCount++;
        InterstitialAd.load(context, context.getString(R.string.TEST_INTERSTITIAL_ID), new AdRequest.Builder().build(), new InterstitialLoadCallback(this, context));
    }

    public final void showAd(BaseActivity baseActivity, AdResultListener adResultListener) {
        this.listener = adResultListener;
        if (this.prefsManager == null) {
            this.prefsManager = PremiumPrefs.getInstance(baseActivity);
        }
        this.prefsManager.getClass();
        if (!PremiumPrefs.isAppPurchased()) {
            this.prefsManager.getClass();
            if (!PremiumPrefs.isAppPurchasedForever()) {
                this.prefsManager.getClass();
                android.util.Log.d("ClickCounter", "MYIntCon: " + PremiumPrefs.prefs.getInt("setUserActionCounter", 1));
                this.prefsManager.getClass();
                // Pacing example: with setFirbaseUserActionCounter at 3 and the stored counter at
                // 1, the first two calls raise the counter to 2 and 3 and report false, and the
                // third shows an ad if one is loaded. Nothing here lowers the counter again. Both
                // values default to 1, and since 1 < 1 is false, an ad is tried on every call.
                int i = PremiumPrefs.prefs.getInt("setUserActionCounter", 1);
                this.prefsManager.getClass();
                if (i < PremiumPrefs.prefs.getInt("setFirbaseUserActionCounter", 1)) {
                    this.prefsManager.getClass();
                    PremiumPrefs.setUserActionCounter(PremiumPrefs.prefs.getInt("setUserActionCounter", 1) + 1);
                    this.listener.onResult(false);
                    android.util.Log.d("TAG", "MYIntCon: Main user action counter not reached");
                    return;
                }
                if (this.interstitialAd != null) {
                    try {
                        // The dialog is shown first, and DeferredAction kind 2 runs one second
                        // later with this manager and activity. If either step throws, the
                        // listener gets false.
                        showLoadingDialog(baseActivity);
                        new Handler().postDelayed(new DeferredAction(2, this, baseActivity), 1000L);
                    } catch (Exception e) {
                        AdResultListener adResultListener2 = this.listener;
                        if (adResultListener2 != null) {
                            adResultListener2.onResult(false);
                        }
                    }
                } else {
                    // With no ad ready, the caller continues at once with false, and a load starts
                    // unless one is already in flight.
                    this.listener.onResult(false);
                    if (!this.loading) {
                        android.util.Log.d("TAG", "MYIntCon: Main load req from showMethod");
                        if (this.prefsManager != null && !PremiumPrefs.isAppPurchased()) {
                            loadAd(baseActivity);
                        }
                    }
                }
                return;
            }
        }
        // Purchased users, including permanent purchases, skip ads and always get false.
        this.listener.onResult(false);
        android.util.Log.d("TAG", "MYIntCon: app purchased");
    }

    /**
     * Builds a loading dialog from dialog_loading_screen with selectable message text, which a
     * touch outside it does not cancel. It keeps the dialog in the dialog field and, after showing
     * it, sets its window to 700 pixels wide. requireNonNull throws NullPointerException if the
     * dialog has no window.
     */
    public final void showLoadingDialog(BaseActivity baseActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, R.style.Animation_Design_BottomSheetDialog);
        View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_loading_screen, null);
        builder.setView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.loadingmsg);
        textView.setTextIsSelectable(true);
        textView.setText(2131952145);
        AlertDialog create = builder.create();
        Window window = create.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(17170445);
        create.setCanceledOnTouchOutside(false);
        create.show();
        create.getWindow().setLayout(700, -2);
        create.getWindow().setGravity(17);
        this.dialog = create;
    }
}
