// Stand-in for the Unity Ads SDK internal com.unity3d.services.ads.gmascar.managers.BiddingBaseManager (R8-renamed
// member c): hands the bidding token it holds to its listener.
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.ads.IUnityAdsTokenListener

open class BiddingBaseManager(private val listener: IUnityAdsTokenListener?) {
    @JvmField var token: String? = null

    companion object {
        @JvmStatic
        fun c(manager: BiddingBaseManager) {
            manager.listener?.onUnityAdsTokenReady(manager.token)
        }
    }
}
