/*
 * Turns a click on a shown impression into three effects: the url is opened through the url
 * resolver, the outcome is reported through the impression callbacks, and a click request is
 * posted to the network service. handleClick and openClickUrl both lead into performClick, which
 * sends the open measurement signal, opens the url and hands a success or error action to the
 * impression callback. The dismiss flag, the one-click guard and the deep-link choice live in
 * fields shared across these calls, and resetClick reopens the guard. onClickSuccess and
 * onClickFailure post the ad-level result on the UI handler.
 */
package ad.core

import chartboost.ClickErrorCode
import errors.ClickFailure
import app.mediation.test.MediationTestTask as ClickError
import org.json.JSONObject

/**
 * Handles clicks on a displayed impression: opens the click url, reports the click result
 * to the impression callbacks and sends the click request.
 */
class ImpressionClickHandler(
    private val adUnit: AdUnit,
    private val urlResolver: UrlResolver,
    private val intentResolver: IntentResolver,
    private val clickRequest: TrackingRequest,
    private val clickTracking: ClickTrackingListener,
    private val mediaType: MediaType,
    private val impressionCallback: ImpressionClickCallback,
    private val openMeasurementImpressionCallback: OpenMeasurementImpressionCallback,
    private val adUnitRendererImpressionCallback: AdUnitRendererImpressionCallback
) : ImpressionClickActions, ClickTrackingListener {

    /**
     * Whether a successful click should close the ad. handleClick and performClick overwrite it
     * only when they are given a non-null value, and onClickSuccess reads it.
     */
    private var shouldDismiss: Boolean = false
    /**
     * Set by the first accepted handleClick and cleared only by resetClick, so repeat clicks are
     * rejected until a reset.
     */
    private var impressionTracked: Boolean = false
    /**
     * Null until handleClick runs, and true when the deep link could be opened. sendClickRequest
     * includes it only when it is non-null.
     */
    private var retargetReinstall: Boolean? = null

    override fun onClickFailure(error: ClickFailure, url: String?) {
        val impressionId = adUnit.impressionId
        val callback = adUnitRendererImpressionCallback as ImpressionCallback
        callback.trackClickEvent(
            ImpressionEventType.FAILURE,
            error.name
        )

        // Ad-level callbacks are optional. Without a dispatcher, only the click event above is
        // tracked.
        callback.adCallbacks?.let { dispatcher ->
            val errorMsg = "Click error: ${error.name} url: $url"
            dispatcher.trackEvent(ImpressionEventType.INVALID_URL_ERROR, errorMsg, impressionId)
            // Only the two URI failures keep their own code. Every other failure, for example
            // LOAD_NOT_FINISHED, is reported as INTERNAL.
            val errorCode = when (error) {
                ClickFailure.URI_INVALID -> ClickErrorCode.URI_INVALID
                ClickFailure.URI_UNRECOGNIZED -> ClickErrorCode.URI_UNRECOGNIZED
                else -> ClickErrorCode.INTERNAL
            }
            val clickError = ClickError(errorCode, Exception(errorMsg))
            val ad = dispatcher.ad
            val adCallback = dispatcher.callback
            val uiPoster = dispatcher.uiPoster
            uiPoster.handler().post(
                com.applovin.impl.mediation.h_2(ad, adCallback, impressionId, clickError, uiPoster, 4)
            )
        }
    }

    override fun handleClick(shouldDismiss: Boolean?, impressionState: ImpressionState): Boolean {
        shouldDismiss?.let { this.shouldDismiss = it }

        // The dismiss flag is stored even when the click is rejected because the impression is not
        // displayed.
        if (impressionState != ImpressionState.DISPLAYED)
            return false

        // The deep link wins over the regular click url when it can be opened
        var clickUrl = adUnit.link
        val deepLink = adUnit.deepLink
        if (intentResolver.canOpenUrl(deepLink)) {
            retargetReinstall = true
            clickUrl = deepLink
        } else {
            retargetReinstall = false
        }

        // The deep-link choice is recorded before this guard, so a repeat click still updates
        // retargetReinstall.
        if (impressionTracked)
            return false

        impressionTracked = true
        (impressionCallback as ImpressionCallback).impressionTracker?.markClicked()
        performClick(clickUrl, this.shouldDismiss)
        return true
    }

    override fun openClickUrl(cbUrl: CbUrl) {
        performClick(cbUrl.url, cbUrl.shouldDismiss)
    }

    override fun onClickBeforeLoad(cbUrl: CbUrl) {
        notifyImpressionCallback(ClickErrorAction(cbUrl.url, ClickFailure.LOAD_NOT_FINISHED, this))
    }

    fun performClick(
        url: String?,
        shouldDismiss: Boolean?
    ) {
        // The open measurement signal is sent before the url is opened. A missing tracker is only
        // logged.
        openMeasurementImpressionCallback.omTracker?.let {
            notifyClick(it)
        } ?: run {
            SdkUtils.logDebug(ImpressionClickLog.TAG, "onImpressionNotifyClick missing om tracker")
        }

        shouldDismiss?.let { this.shouldDismiss = it }

        // A non-null result is a failure reason. Null means the url opened, and the success action
        // is sent instead.
        val error = urlResolver.openUrl(url, adUnit.clickPreference, clickTracking)
        if (error != null) {
            notifyImpressionCallback(ClickErrorAction(url, error, this))
        } else {
            notifyImpressionCallback(ImpressionAction(2, this, url))
        }
    }

    override fun sendClickRequest(location: String, playbackTime: Float?, totalDuration: Float?) {
        val params = ClickParams(
            location,
            adUnit.adId,
            adUnit.to,
            adUnit.cgn,
            adUnit.creative,
            playbackTime,
            totalDuration,
            mediaType,
            retargetReinstall
        )
        clickRequest.callback = RequestResultCallback(2)
        val requestBody = (clickRequest.requestBodySource as RequestBodyBuilder).build()
        val request = ApiRequest(
            "https://live.chartboost.com",
            "/api/click",
            requestBody,
            RequestPriority.NORMAL,
            clickRequest,
            clickRequest.eventTracker as RequestEventTracker
        )
        request.validateResponse = true
        request.addParam("ad_id", params.adId)
        request.addParam("to", params.to)
        request.addParam("cgn", params.cgn)
        request.addParam("creative", params.creative)
        request.addParam("location", params.location)
        if (params.impressionMediaType == MediaType.BANNER) {
            request.addParam("creative", "")
        } else {
            // Durations are sent in seconds
            val totalTime = params.videoDuration!!
            // For example, 30000 becomes 30.0. Both durations must be non-null for non-banner
            // media, otherwise the !! throws.
            request.addParam("total_time", totalTime / 1000)
            request.addParam("playback_time", params.videoPostion!! / 1000)
            SdkUtils.logDebug(
                ClickRequestLog.TAG,
                "TotalDuration: ${params.videoDuration} PlaybackTime: ${params.videoPostion}"
            )
        }
        // Left out when no click has yet gone through handleClick.
        params.retarget_reinstall?.let { request.addParam("retarget_reinstall", it) }
        (clickRequest.networkService as NetworkService).submit(request)
    }

    override fun resetClick() {
        impressionTracked = false
    }

    override fun trackUrl(cbUrl: CbUrl) {
        // Unlike openClickUrl, this opens the url without the open measurement signal or any
        // impression callback.
        urlResolver.openUrl(cbUrl.url, adUnit.clickPreference, clickTracking)
    }

    override fun onClickSuccess() {
        val impressionId = adUnit.impressionId
        val callback = adUnitRendererImpressionCallback as ImpressionCallback
        callback.trackClickEvent(
            ImpressionEventType.SUCCESS,
            ""
        )

        callback.adCallbacks?.let { dispatcher ->
            val ad = dispatcher.ad
            val adCallback = dispatcher.callback
            val uiPoster = dispatcher.uiPoster
            uiPoster.handler().post(
                com.applovin.impl.mediation.h_2(ad, adCallback, impressionId, null, uiPoster, 4)
            )
        }

        // Dismissal needs the flag, a displayed impression and a dismissible ad type.
        if (shouldDismiss) {
            (impressionCallback as ImpressionCallback).run {
                if (impressionTracker?.state == ImpressionState.DISPLAYED && adType != AdDisplayType.NON_DISMISSIBLE) {
                    (viewController as ViewController).dismiss()
                }
            }
        }
    }

    override fun onTrackingSuccess(message: String) {
        clickTracking.onTrackingSuccess(message)
    }

    override fun onTrackingFailure(message: String) {
        clickTracking.onTrackingFailure(message)
    }

    private fun notifyImpressionCallback(action: (ImpressionClickCallback) -> Unit) {
        val callback: ImpressionClickCallback? = impressionCallback
        if (callback != null) {
            (callback as ImpressionCallback).impressionTracker?.prepareForCallback()
            action(callback)
        } else {
            SdkUtils.logError("test", "Impression callback is null")
        }
    }

    /**
     * Signals the click as a user interaction to the open measurement session
     */
    private fun notifyClick(tracker: OmTracker) {
        // Any failure here, including one from the session check, is logged and swallowed, so
        // performClick still goes on to open the url.
        try {
            val mediaEvents = tracker.eventsFor("signalUserInteractionClick")
            if (mediaEvents != null) {
                val interactionType = UserInteractionType.CLICK
                SdkUtils.checkSessionActive(mediaEvents.adSession as AdSession)
                val userInteractionJson = JSONObject()
                JsonUtils.putValue(userInteractionJson, "interactionType", interactionType)
                (mediaEvents.adSession as AdSession).publisher.publishEvent("adUserInteraction", userInteractionJson)
            }
        } catch (e: Exception) {
            SdkUtils.logDebug(OmInteractionLog.TAG, "Error: $e")
        }
    }
}
