/*
 * Banner listener whose kind 1 keeps a LinearLayout in step with BannerAdManager's adView. A
 * failed load logs, posts false to AdStateHolder.adLiveData and hides the layout. A successful
 * load places the view and shows the layout. Other kinds ignore both events.
 */
package com.google.ads.mediation

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import app.ads.AdStateHolder
import app.ads.BannerAdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Merged banner listener; each kind is filled by the area that attaches it. Kind 1
 * (BannerAdManager.loadBanner): a failed banner posts FALSE to AdStateHolder and hides its layout.
 */
class e_2(private val layout: LinearLayout, private val kind: Int, private val manager: BannerAdManager) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            1 -> {
                Log.d("BannerAdManager", "banner failed: " + error.message)
                AdStateHolder.adLiveData.postValue(false)
                layout.visibility = View.GONE
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            1 -> {
                // The banner goes into the layout once it has something to show.
                val adView = manager.adView
                // The parent check skips a view that is already attached, so a repeated load
                // neither empties the layout nor adds the view twice, which addView would reject.
                if (adView != null && adView.parent == null) {
                    layout.removeAllViews()
                    layout.addView(adView)
                }
                layout.visibility = View.VISIBLE
            }
        }
    }
}
