/*
 * Receives the result of InterstitialAdManager.loadAd. Both outcomes set showState to 0 and clear
 * the manager's loading flag. On success it stores the ad and attaches the manager's kind-0
 * FullScreenCallback. On failure it clears any stored ad and leaves reloading to the next loadAd
 * call, which showAd makes, for example, when no ad is held.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity;
import com.pelvalix.mirroring.cast.tv.activities.StartingFirstTimeScreen;

import core.ScreenAdConfig;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Context context;
    public final InterstitialAdManager manager;

    public InterstitialLoadCallback(InterstitialAdManager interstitialAdManager, Context context) {
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        InterstitialAdManager.showState = 0;
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.getClass();
        interstitialAdManager.interstitialAd = null;
        // Clearing loading lets the next showAd call without an ad start a fresh request, still
        // subject to the request cap.
        interstitialAdManager.loading = false;
        AdConfig adConfig = interstitialAdManager.adConfig;
        if (adConfig != null) {
            switch (((ScreenAdConfig) adConfig).kind) {
                case 5:
                    int status = SplashActivity.status;
                    break;
                default:
                    int firstStatus = StartingFirstTimeScreen.status;
                    break;
            }
        }
        android.util.Log.d("TAG", "MYIntCon: ad failed ");
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = obj;
        super.onAdLoaded(interstitialAd);
        InterstitialAdManager.showState = 0;
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.getClass();
        interstitialAdManager.interstitialAd = interstitialAd;
        interstitialAdManager.loading = false;
        // Attaching the shared callback routes this ad's show, dismiss and failure events to
        // FullScreenCallback kind 0, which updates this same manager.
        interstitialAd.setFullScreenContentCallback(interstitialAdManager.contentCallback);
        AdConfig adConfig = interstitialAdManager.adConfig;
        if (adConfig != null) {
            switch (((ScreenAdConfig) adConfig).kind) {
                case 5:
                    int status = SplashActivity.status;
                    break;
                default:
                    int firstStatus = StartingFirstTimeScreen.status;
                    break;
            }
        }
        android.util.Log.d("TAG", "MYIntCon: Main ad load");
    }
}
