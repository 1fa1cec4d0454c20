// Stand-in for the Unity Ads SDK internal com.unity3d.services.ads.UnityAdsImplementation (R8-renamed member a):
// answers a token request. There is no Unity ad service behind this stand-in, so no token is ever available.
package com.unity3d.services.ads

import com.unity3d.ads.IUnityAdsTokenListener

object UnityAdsImplementation {
    @JvmStatic
    fun a(listener: IUnityAdsTokenListener) = listener.onUnityAdsTokenReady(null)
}
