/*
 * Handles the end of one ad unit's asset download. On failure it reports an asset error, tracks
 * the location with the unit type, clears the request's ad unit and resets the downloading flag.
 * On success it first reports the finished download, then marks a non-precached unit ready to
 * show, or makes sure a precached unit's assets are cached under its asset id. One loader receives
 * the success notice and the other handles failure.
 */
package ad.core

import ads.error.ErrorType

/**
 * @param owner Parent AppRequestHandler
 * @param appRequest Request for which assets are being downloaded
 * @param adUnit Ad unit whose assets are being downloaded
 * @param adUnitLoaderCallback Callback notified when the download finished successfully
 * @param assetDownloadedCallback Callback that handles the download result
 */
internal class AssetDownloadCallback(
    private val owner: AppRequestHandler,
    private val appRequest: AppRequest,
    private val adUnit: AdUnit,
    private val adUnitLoaderCallback: AdUnitLoader,
    private val assetDownloadedCallback: AdUnitLoader
) : AssetDownloadListener {
    override fun onDownloadFinished(success: Boolean) {
        val request = appRequest
        val currentAdUnit = adUnit
        val adUnitLoaderCallback = adUnitLoaderCallback
        val assetDownloadedCallback = assetDownloadedCallback

        // Example: success with a precached unit whose asset id is not cached calls cacheAsset and
        // gives SUCCESS. If that id is already cached, the cache call is skipped.
        val readiness: ViewReadiness = when {
            success.not() -> ViewReadiness.FAILURE
            else -> {
                adUnitLoaderCallback.notifyDownloadResult(
                    request,
                    DownloadResult.FINISH_SUCCESS
                )
                if (currentAdUnit.isPrecached.not()) {
                    ViewReadiness.READY_TO_SHOW
                } else {
                    val assetId = currentAdUnit.getAssetId()
                    val assetStore = owner.assetStore
                    if (assetStore.isCached(assetId).not()) {
                        assetStore.cacheAsset(currentAdUnit.getAssetUrls(), assetId, false, null)
                    }
                    ViewReadiness.SUCCESS
                }
            }
        }

        when (readiness) {
            ViewReadiness.SUCCESS -> {
                AdUtils.logDebug(AssetDownloadLogTag.TAG, "onAssetDownloaded: Success")
            }
            ViewReadiness.READY_TO_SHOW -> {
                AdUtils.logDebug(AssetDownloadLogTag.TAG, "onAssetDownloaded: Ready to show")
            }
            ViewReadiness.FAILURE -> {
                assetDownloadedCallback.notifyError(request, ErrorType.ASSETS_DOWNLOAD_FAILURE)
                // The unit type is read here, before the next step clears request.adUnit. After
                // clearing, it would become an empty string.
                assetDownloadedCallback.eventTracker.trackLocation(
                    request.adUnit?.type.orEmpty(),
                    request.location
                )
                request.adUnit = null
                // The downloading flag is reset only on this failure path; success leaves it
                // unchanged.
                assetDownloadedCallback.isDownloading.set(false)
            }
        }
    }
}
