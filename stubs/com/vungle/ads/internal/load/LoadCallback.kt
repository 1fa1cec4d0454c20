// Stand-in for a Vungle (Liftoff) Ads SDK internal (com.vungle.ads.internal.load.LoadCallback): told when an AdLoader finished.
package com.vungle.ads.internal.load

interface LoadCallback {
    fun onSuccess(loader: AdLoader)
}
