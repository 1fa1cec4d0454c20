/*
 * Load callback for AppOpenManager. On success it stores the ad and the load time; on failure it
 * only clears the loading flag and leaves any earlier ad in place.
 */
package app.ads;

import com.applovin.impl.D0_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelvalix.mirroring.cast.tv.ads.AppOpenManager;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appopenmgr) {
        super();
        this.manager = appopenmgr;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adr) {
        this.manager.isLoading = false;
        android.util.Log.d("AppOpenAdManager", "ad failed: " + adr.getMessage());
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd obj) {
        AppOpenAd ad = obj;
        // isLoading is cleared in both outcomes; loadTime is taken from D0_2.c() only on success.
        this.manager.appOpenAd = ad;
        this.manager.isLoading = false;
        this.manager.loadTime = D0_2.c();
        android.util.Log.d("AppOpenAdManager", "ad loaded.");
    }
}
