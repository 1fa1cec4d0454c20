/*
 * Dispatches Google Mobile Ads full-screen events to one of eight kinds of target, chosen by the
 * kind passed in with the target object. Kind 0 drives InterstitialAdManager state and its
 * AdResultListener. Kind 1 drives an AppOpenAdHolder and its NotificationPermissionCallback. Kinds
 * 2 to 7 forward events to the listener of a relayed, bridged or proxied ad wrapper. The target is
 * cast according to kind on every event, so the pair given to the constructor must match; for
 * example, kind 4 needs a PrimaryBridgedAd. InterstitialAdManager creates its own instance with
 * kind 0.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelvalix.mirroring.cast.tv.ScreenStreamApp;

import app.casting.ui.NotificationPermissionCallback;
import app.prefs.AppUtils;
import app.prefs.PremiumPrefs;

import bridge.PrimaryBridgedAd;
import bridge.SecondaryBridgedAd;

import proxy.PrimaryProxiedAd;
import proxy.SecondaryProxiedAd;

import relay.PrimaryRelayedAd;
import relay.SecondaryRelayedAd;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Kinds map to targets as follows: 0 InterstitialAdManager, 1 AppOpenAdHolder, 2
     * PrimaryRelayedAd, 3 SecondaryRelayedAd, 4 PrimaryBridgedAd, 5 SecondaryBridgedAd, 6
     * PrimaryProxiedAd, 7 SecondaryProxiedAd. In the dismiss, fail and show handlers, any kind
     * above 6 takes the SecondaryProxiedAd branch.
     */
    public final int kind;
    public final Object target;

    public FullScreenCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        // Clicks are forwarded only for kinds 4 to 7; kinds 0 to 3 and unknown kinds only call the
        // base method.
        switch (this.kind) {
            case 0:
                super.onAdClicked();
                return;
            case 1:
            default:
                super.onAdClicked();
                return;
            case 4:
                super.onAdClicked();
                ((PrimaryBridgedAd) this.target).listener.onAdClicked();
                return;
            case 5:
                super.onAdClicked();
                ((SecondaryBridgedAd) this.target).listener.onAdClicked();
                return;
            case 6:
                super.onAdClicked();
                ((PrimaryProxiedAd) this.target).listener.onAdClicked();
                return;
            case 7:
                super.onAdClicked();
                ((SecondaryProxiedAd) this.target).listener.onAdClicked();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // Each completed interstitial view increments the shared retry count in AppUtils
                // before the manager's state is reset.
                AppUtils.INSTANCE.setRetryCount(AppUtils.INSTANCE.getRetryCount() + 1);
                // showState returns to 0 and the ad is dropped, since an interstitial object is
                // shown only once. The listener is then told the flow succeeded with true.
                InterstitialAdManager.showState = 0;
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                interstitialAdManager.interstitialAd = null;
                AdResultListener listener = interstitialAdManager.listener;
                if (listener != null) {
                    listener.onResult(true);
                }
                // A replacement ad is requested only when premium prefs were set up and the app is
                // not purchased. loadAd is given ScreenStreamApp.instance rather than an activity,
                // and it still applies its own request cap and cached-ad check.
                if (interstitialAdManager.prefsManager != null && !PremiumPrefs.isAppPurchased()) {
                    interstitialAdManager.loadAd(ScreenStreamApp.instance);
                    break;
                }
                break;
            case 1:
                AppOpenAdHolder adHolder = (AppOpenAdHolder) this.target;
                adHolder.appOpenAd = null;
                // The next ad is requested before the callback hears the result. rewarded is
                // reported as it stands at dismissal and then cleared. Because showing the ad
                // resets it to false, only a reward set while the ad was open reaches the callback
                // as true.
                adHolder.loadAd(adHolder.context);
                NotificationPermissionCallback notificationPermissionCallback = adHolder.callback;
                if (notificationPermissionCallback != null) {
                    notificationPermissionCallback.onRewardedAdResult(adHolder.rewarded);
                }
                adHolder.rewarded = false;
                break;
            case 2:
                // Kinds 2 to 7 call the base method first and then forward the close to the
                // wrapper's listener.
                super.onAdDismissedFullScreenContent();
                ((PrimaryRelayedAd) this.target).listener.onAdClosed();
                break;
            case 3:
                super.onAdDismissedFullScreenContent();
                ((SecondaryRelayedAd) this.target).listener.onAdClosed();
                break;
            case 4:
                super.onAdDismissedFullScreenContent();
                ((PrimaryBridgedAd) this.target).listener.onAdClosed();
                break;
            case 5:
                super.onAdDismissedFullScreenContent();
                ((SecondaryBridgedAd) this.target).listener.onAdClosed();
                break;
            case 6:
                super.onAdDismissedFullScreenContent();
                ((PrimaryProxiedAd) this.target).listener.onAdClosed();
                break;
            default:
                super.onAdDismissedFullScreenContent();
                ((SecondaryProxiedAd) this.target).listener.onAdClosed();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                // Unlike dismissal, a failed show neither increments the retry count nor requests
                // a new ad. The listener gets false; with no listener, the method simply returns.
                InterstitialAdManager.showState = 0;
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                interstitialAdManager.interstitialAd = null;
                AdResultListener listener = interstitialAdManager.listener;
                if (listener != null) {
                    listener.onResult(false);
                    break;
                } else {
                    return;
                }
            case 1:
                // The callback always hears false here, and, unlike the dismissal path, no reload
                // is started.
                AppOpenAdHolder adHolder = (AppOpenAdHolder) this.target;
                adHolder.appOpenAd = null;
                NotificationPermissionCallback notificationPermissionCallback = adHolder.callback;
                if (notificationPermissionCallback != null) {
                    notificationPermissionCallback.onRewardedAdResult(false);
                }
                adHolder.rewarded = false;
                break;
            case 2:
                // Wrappers receive the error code and the error's string form.
                super.onAdFailedToShowFullScreenContent(adError);
                ((PrimaryRelayedAd) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                ((SecondaryRelayedAd) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                ((PrimaryBridgedAd) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 5:
                super.onAdFailedToShowFullScreenContent(adError);
                ((SecondaryBridgedAd) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 6:
                super.onAdFailedToShowFullScreenContent(adError);
                ((PrimaryProxiedAd) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((SecondaryProxiedAd) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        // Impressions are forwarded only for kinds 2 to 7; kinds 0 and 1 do nothing beyond the
        // base method.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                super.onAdImpression();
                break;
            case 2:
                super.onAdImpression();
                ((PrimaryRelayedAd) this.target).listener.onAdImpression();
                break;
            case 3:
                super.onAdImpression();
                ((SecondaryRelayedAd) this.target).listener.onAdImpression();
                break;
            case 4:
                super.onAdImpression();
                ((PrimaryBridgedAd) this.target).listener.onAdImpression();
                break;
            case 5:
                super.onAdImpression();
                ((SecondaryBridgedAd) this.target).listener.onAdImpression();
                break;
            case 6:
                super.onAdImpression();
                ((PrimaryProxiedAd) this.target).listener.onAdImpression();
                break;
            case 7:
                super.onAdImpression();
                ((SecondaryProxiedAd) this.target).listener.onAdImpression();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // showState 1 marks an interstitial as on screen until dismissal or a failed show
                // resets it to 0. The ad is cleared now, so a showAd call made during display
                // takes the no-ad branch. The listener is not told anything yet.
                InterstitialAdManager.showState = 1;
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                interstitialAdManager.interstitialAd = null;
                return;
            case 1:
                // Clears the stored ad and any earlier reward flag as soon as the app open ad
                // appears.
                AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) this.target;
                appOpenAdHolder.appOpenAd = null;
                appOpenAdHolder.rewarded = false;
                return;
            case 2:
                super.onAdShowedFullScreenContent();
                ((PrimaryRelayedAd) this.target).listener.onAdOpened();
                return;
            case 3:
                super.onAdShowedFullScreenContent();
                ((SecondaryRelayedAd) this.target).listener.onAdOpened();
                return;
            case 4:
                super.onAdShowedFullScreenContent();
                ((PrimaryBridgedAd) this.target).listener.onAdOpened();
                return;
            case 5:
                super.onAdShowedFullScreenContent();
                ((SecondaryBridgedAd) this.target).listener.onAdOpened();
                return;
            case 6:
                super.onAdShowedFullScreenContent();
                ((PrimaryProxiedAd) this.target).listener.onAdOpened();
                return;
            default:
                super.onAdShowedFullScreenContent();
                ((SecondaryProxiedAd) this.target).listener.onAdOpened();
                return;
        }
    }
}
