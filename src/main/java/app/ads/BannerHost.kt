/*
 * Creates a standard-size AdView on each call, adds it to the given container and starts its load,
 * unless the user has purchased or the device is offline. All five public entry points end in
 * loadAd. bannerLayout and adView keep the view to hide on failure and the last banner created.
 */
package app.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.pelvalix.mirroring.cast.tv.R

/** The screens that load a banner through a frame and its label call it by this name too. */
typealias AdBannerLoader = BannerHost

/**
 * Puts one banner into a screen's container. Purchased users and offline devices get none: the
 * container and its label are hidden. When a load fails, BannerAdListener hides the container and
 * [bannerLayout] and posts FALSE to AdStateHolder.
 */
class BannerHost(val activity: Activity) {
    @JvmField
    var bannerLayout: View? = null
    var adView: AdView? = null

    fun loadAd(container: View?, label: View?) {
        if (container == null) return
        // Called before the static purchase checks below read their values.
        PremiumPrefs.getInstance(activity)
        if (PremiumPrefs.isAppPurchased() || PremiumPrefs.isAppPurchasedForever() || !AppUtils.isConnected(activity)) {
            container.visibility = View.GONE
            label?.visibility = View.GONE
            return
        }
        // With no label, the container itself is the view hidden when the load fails.
        bannerLayout = label ?: container
        val banner = AdView(activity)
        adView = banner
        banner.setAdUnitId(activity.getString(R.string.TEST_BANNER_AD_ID))
        banner.setAdSize(AdSize.BANNER)
        // The last argument tells the listener whether a label was given: 1 without one, 0 with
        // one.
        banner.setAdListener(BannerAdListener(this, container, if (label == null) 1 else 0))
        (container as? ViewGroup)?.addView(banner)
        container.visibility = View.VISIBLE
        banner.loadAd(AdRequest.Builder().build())
    }

    fun load(container: View?, label: View?) = loadAd(container, label)

    fun attachBanner(container: View?, label: View?) = loadAd(container, label)

    fun showBanner(container: View?, label: View?) = loadAd(container, label)

    fun attach(container: View?, collapsible: Boolean) = loadBanner(container, collapsible)

    /**
     * collapsible is only logged; the banner is always AdSize.BANNER and has no label.
     */
    fun loadBanner(container: View?, collapsible: Boolean) {
        Log.d("BannerHost", "banner, collapsible=$collapsible")
        loadAd(container, null)
    }
}
