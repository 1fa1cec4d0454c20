// Stand-in for the Unity Ads SDK's public com.unity3d.ads.IUnityAdsTokenListener (Unity Ads is not served here):
// receives the bidding token, null when none is available.
package com.unity3d.ads

interface IUnityAdsTokenListener {
    fun onUnityAdsTokenReady(token: String?)
}
