/*
 * Reacts to tracking events for a finished ad unit. When ready, an ad type equal to AdErrorCode
 * only logs a warning, while one equal to AdEventType posts a reward callback onto the UI
 * dispatcher of the renderer's ad unit base. On a metric it builds a video-complete request from
 * the unit's fields and the given timings, then submits it through the complete request's network
 * service.
 */
package ad.core

class AdCompletionHandler(
    private val adUnit: AdUnit,
    private val adType: AdType,
    private val completeRequest: CompleteRequest,
    private val callback: ImpressionCallback
) : TrackingCallback {

    override fun onReady() {
        if (adType == AdErrorCode) { // interstitial
            AdUtils.logWarning(ApiLogTag.TAG, "didCompleteInterstitial delegate used to be sent here")
        } else if (adType == AdEventType) { // rewarded video
            val location = adUnit.location
            val reward = adUnit.reward
            // The callback must be an AdUnitRenderer or this cast throws; a null adUnitBase skips
            // the reward with no log.
            val adUnitBase = (callback as AdUnitRenderer).adUnitBase
            adUnitBase?.let {
                val ad = it.ad
                val adCallback = it.adCallback
                // Posting runs the reward callback later on the dispatcher's handler thread rather
                // than on the caller's thread.
                it.uiDispatcher.handler().post(RewardCallbackRunnable(adCallback, ad, location, reward))
            }
        }
    }

    override fun onMetric(location: String, playbackTime: Float?, totalTime: Float?) {
        val adId = adUnit.adId
        val cgn = adUnit.cgn
        val currencyName = adUnit.currencyName
        val completeParams = VideoCompleteParams(
            location = location,
            adId = adId,
            cgn = cgn,
            reward = adUnit.reward,
            currencyName = currencyName,
            playbackTime = playbackTime,
            totalTime = totalTime
        )

        // A fresh ResponseListener replaces any earlier one on completeRequest before that object
        // is handed to the request below.
        completeRequest.listener = ResponseListener(3)
        val request = ApiRequest(
            "https://live.chartboost.com",
            "/api/video-complete",
            completeRequest.requestBodyBuilder.build(),
            RequestPriority.NORMAL,
            completeRequest,
            completeRequest.eventTracker
        )
        request.addParam("location", location)
        request.addParam("reward", completeParams.reward)
        request.addParam("currency-name", currencyName)
        request.addParam("ad_id", adId)
        request.addParam("force_close", false)
        request.addParam("cgn", cgn)
        // Both times are sent only when each is non-null; if either is missing, neither is added.
        // Each is divided by 1000, so a total of 15000 goes out as 15.0.
        if (completeParams.playbackTime != null) {
            val total = completeParams.totalTime
            if (total != null) {
                request.addParam("total_time", total / 1000f)
                request.addParam("playback_time", completeParams.playbackTime!! / 1000f)
                AdUtils.logDebug(
                    VideoCompleteTag.TAG,
                    "TotalDuration: ${completeParams.totalTime} PlaybackTime: ${completeParams.playbackTime}"
                )
            }
        }
        completeRequest.networkService.submit(request)
    }
}
