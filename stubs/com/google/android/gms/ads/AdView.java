// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdView: a banner. Here it is a plain view; a
// load with an ad unit id and size completes on the main thread and tells the listener the banner loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.getWidth() * density));
        setMinimumHeight((int) (adSize.getHeight() * density));
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * The request is ignored and no network call is made. A missing ad unit id or size reports a
     * failed load here, unlike the SDK, which throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: ad unit id and ad size must be set", "com.google.android.gms.ads"));
                }
                return;
            }
            Log.d("Ads", "banner loaded: " + adUnitId);
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Only the listener is dropped. The view and its children stay as they are.
     */
    public void destroy() {
        adListener = null;
    }
}
