/*
 * Banner load listener. When a load fails, it publishes false to AdStateHolder.adLiveData and
 * hides both the frame view and the host's banner layout. Both kind values run identical branches,
 * and a successful load only calls the base class.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final View frameLayout;
    public final BannerHost host;
    /**
     * Set by the creator; neither method behaves differently for any value of it.
     */
    public final int kind;

    public BannerAdListener(BannerHost bannerHost, View frameLayout, int i) {
        this.kind = i;
        this.host = bannerHost;
        this.frameLayout = frameLayout;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        View layout = this.frameLayout;
        switch (this.kind) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                try {
                    // postValue is used rather than setValue, so the false flag reaches observers
                    // on the main thread even if this callback runs on another thread.
                    AdStateHolder.adLiveData.postValue(Boolean.FALSE);
                    // Any exception from the view updates is printed and swallowed, so a failed
                    // banner never throws out of the ad SDK callback.
                    layout.setVisibility(View.GONE);
                    BannerHost bannerHost = this.host;
                    bannerHost.bannerLayout.setVisibility(View.GONE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                super.onAdFailedToLoad(loadAdError);
                try {
                    AdStateHolder.adLiveData.postValue(Boolean.FALSE);
                    layout.setVisibility(View.GONE);
                    BannerHost bannerHost2 = this.host;
                    bannerHost2.bannerLayout.setVisibility(View.GONE);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                super.onAdLoaded();
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }
}
