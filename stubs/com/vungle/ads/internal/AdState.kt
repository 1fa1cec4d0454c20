// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.AdState: where an ad is in its life.
package com.vungle.ads.internal

enum class AdState { NEW, LOADING, READY, PLAYING, FINISHED, ERROR }
