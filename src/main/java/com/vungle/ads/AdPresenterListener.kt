/*
 * Forwards presenter lifecycle events for one fullscreen ad to that ad's public listener. Each
 * callback first updates shared state on the calling thread: the ad's internal state, its session
 * depth counter or its timing metrics. It then hands the listener call to UiThreadRunner. The
 * companion helpers read adListener only when the posted block runs, so a listener cleared before
 * then receives nothing.
 */
package com.vungle.ads

import com.vungle.ads.internal.AdState
import com.vungle.ads.internal.presenter.PresenterListener
import com.vungle.ads.internal.util.UiThreadRunner

/**
 * Implementation of PresenterListener that post events to the main thread to the
 * corresponding listener callback.
 */
internal class AdPresenterListener(
    private val ad: FullscreenAd,
    private val placementId: String,
) : PresenterListener {

    companion object {
        private fun postAdStart(ad: FullscreenAd) {
            ad.adListener?.onAdStart(ad)
        }

        private fun postAdClick(ad: FullscreenAd) {
            ad.adListener?.onAdClicked(ad)
        }

        private fun postAdEnd(ad: FullscreenAd) {
            ad.adListener?.onAdEnd(ad)
        }

        private fun postAdImpression(ad: FullscreenAd) {
            ad.adListener?.onAdImpression(ad)
        }

        private fun postAdLeftApplication(ad: FullscreenAd) {
            ad.adListener?.onAdLeftApplication(ad)
        }

        fun postFailure(ad: FullscreenAd, error: VungleError) {
            ad.adListener?.onAdFailedToPlay(ad, error)
        }
    }

    override fun onAdStart(id: String?) {
        // PLAYING is set before the start callback is posted, so state checks already see it while
        // onAdStart is still queued.
        ad.adInternal.adState = AdState.PLAYING
        ad.signalManager.increaseSessionDepthCounter()
        UiThreadRunner.runOnUiThread { postAdStart(ad) }
    }

    override fun onAdImpression(id: String?) {
        UiThreadRunner.runOnUiThread { postAdImpression(ad) }
        ad.showToDisplayMetric.markEnd()
        MetricLogger.logMetric(ad.showToDisplayMetric, placementId, ad.creativeId, ad.eventId)

        // The display-to-click timer starts at the impression. Each later onAdClick ends it and
        // logs it, so the logged duration runs from the impression to that click.
        ad.displayToClickMetric.markStart()
    }

    override fun onAdEnd(id: String?) {
        ad.adInternal.adState = AdState.FINISHED
        UiThreadRunner.runOnUiThread { postAdEnd(ad) }
    }

    override fun onAdClick(id: String?) {
        UiThreadRunner.runOnUiThread { postAdClick(ad) }
        ad.displayToClickMetric.markEnd()
        MetricLogger.logMetric(ad.displayToClickMetric, placementId, ad.creativeId, ad.eventId)
    }

    override fun onAdLeftApplication(id: String?) {
        UiThreadRunner.runOnUiThread { postAdLeftApplication(ad) }
    }

    override fun onFailure(error: VungleError) {
        ad.adInternal.adState = AdState.ERROR
        // The failure goes through DispatchRunnable type 0, which calls postFailure with this ad
        // and error. The ERROR state is already set when the runnable runs.
        UiThreadRunner.runOnUiThread(DispatchRunnable(0, ad, error))
    }

    override fun onAdRewarded(id: String?) {
        // not forwarded to the ad listener
    }
}
