// Stand-in for the Unity Ads SDK's public com.unity3d.ads.IUnityAdsInitializationListener (Unity Ads is not served
// here): told when the SDK has finished starting.
package com.unity3d.ads

/**
 * Lacks onInitializationFailed, which the Unity Ads listener also declares.
 */
interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
}
