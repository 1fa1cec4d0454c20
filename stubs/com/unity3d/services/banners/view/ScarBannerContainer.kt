// Stand-in for the Unity Ads SDK internal com.unity3d.services.banners.view.ScarBannerContainer (R8-renamed member a):
// holds a banner's view; a() shows the banner view it holds.
package com.unity3d.services.banners.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class ScarBannerContainer(context: Context) : FrameLayout(context) {
    var bannerView: View? = null

    companion object {
        @JvmStatic
        fun a(container: ScarBannerContainer) {
            val view = container.bannerView ?: return
            if (view.parent == null) container.addView(view)
            view.visibility = View.VISIBLE
        }
    }
}
