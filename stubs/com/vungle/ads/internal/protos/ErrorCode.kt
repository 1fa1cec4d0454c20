// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.protos.ErrorCode: the reason of a Vungle error.
package com.vungle.ads.internal.protos

/**
 * Only three of the SDK's many error reasons.
 */
enum class ErrorCode {
    UNKNOWN_ERROR,
    MRAID_DOWNLOAD_JS_ERROR,
    TPAT_RETRY_FAILED,
}
