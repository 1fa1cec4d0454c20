/*
 * Receives the result of loading the splash app-open ad and reports it to the splash callback,
 * false on failure and true on success, showing the ad at once on success.
 */
package app.ads

import android.util.Log
import app.callbacks2.SplashCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity

class SplashOpenAdCallback(private val fullScreenCallback: com.google.ads.mediation.d_2, private val onLoaded: SplashCallback, private val activity: SplashActivity): AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log.d("SplashOpenAd", "onAppOpenAdSplashLoaded")
        onLoaded(false)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        Log.d("SplashOpenAd", "onAppOpenAdSplashLoaded")
        // Set before show so the supplied full-screen callback receives the ad's display events;
        // onLoaded(true) also runs before the ad appears.
        ad.fullScreenContentCallback = fullScreenCallback
        onLoaded(true)
        ad.show(activity)
    }
}
