// Stand-ins for Chartboost SDK internals (renamed package ads.error): the reasons and codes of load, show and
// tracking errors, as the ad files name them.
package ads.error

/** Why a load failed. AdError2.mapErrorCode maps each of these, so the list is exactly what it maps. */
enum class AdErrorReason {
    INTERNAL_ERROR,
    INVALID_REQUEST,
    NO_FILL,
    APP_ID_MISSING,
    TIMEOUT,
    NETWORK_ERROR,
    MEDIATION_NO_FILL,
    MEDIATION_DATA_ERROR,
    MEDIATION_NO_FACTORY,
}

/** The public code a load error is reported under. */
enum class AdErrorCode { INTERNAL, INTERNET_UNAVAILABLE, INVALID_RESPONSE, NETWORK_FAILURE, NO_AD_FOUND }

/** Display-side errors of an impression. */
enum class AdErrorType { ERROR_DISPLAYING_VIEW, ERROR_LOADING_WEB_VIEW, PENDING_IMPRESSION_ERROR }

/** Kinds of tracked SDK errors. */
enum class ErrorType { ASSETS_DOWNLOAD_FAILURE, CREATION_ERROR }

/** A failed load: its code and a description. */
open class AdError(val code: AdErrorCode, val description: String? = null) {
    override fun toString(): String = "AdError(code=$code, description=$description)"
}
