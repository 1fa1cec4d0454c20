// Stand-in for the Unity Ads SDK's com.unity3d.services.banners.BannerView (R8-renamed member a): a banner slot;
// a() reports it loaded to its listener. No Unity ad service stands behind it.
package com.unity3d.services.banners

import android.content.Context
import android.widget.RelativeLayout

class BannerView(context: Context, val placementId: String) : RelativeLayout(context) {
    /**
     * Unity's IListener also has onBannerClick and onBannerFailedToLoad.
     */
    interface IListener {
        fun onBannerLoaded(bannerAdView: BannerView)
    }

    var listener: IListener? = null

    companion object {
        @JvmStatic
        fun a(view: BannerView) {
            view.listener?.onBannerLoaded(view)
        }
    }
}
