/*
 * Creates and loads a standard-size banner AdView for a BaseActivity. When the app is purchased or
 * there is no network connection, the target layout is hidden (visibility 8, View.GONE) and no
 * request is made. Otherwise a new AdView replaces the previous one in adView and an ad request
 * starts.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import app.dialog.BaseActivity;
import app.prefs.AppUtils;
import app.prefs.PremiumPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelvalix.mirroring.cast.tv.R;

public final class BannerAdManager {
    public AdView adView;
    public final BaseActivity context;

    public BannerAdManager(BaseActivity context) {
        this.context = context;
    }

    public final void loadBanner(LinearLayout linearLayout) {
        Context context = this.context;
        PremiumPrefs.getInstance(context).getClass();
        if (PremiumPrefs.isAppPurchased()) {
            linearLayout.setVisibility(8);
            return;
        }
        if (!AppUtils.INSTANCE.isConnected(context)) {
            linearLayout.setVisibility(8);
            return;
        }
        AdView adView = new AdView(context);
        this.adView = adView;
        adView.setAdUnitId(context.getString(R.string.TEST_BANNER_AD_ID));
        AdSize adSize = AdSize.BANNER;
        this.adView.setAdSize(adSize);
        this.adView.loadAd(new AdRequest.Builder().build());
        // The listener built by e_2 receives the layout, the value 1 and this manager.
        this.adView.setAdListener(new com.google.ads.mediation.e_2(linearLayout, 1, this));
    }
}
