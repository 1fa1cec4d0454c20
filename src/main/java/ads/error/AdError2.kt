/*
 * Pairs an AdErrorReason with a text description and folds the reason into the smaller AdErrorCode
 * set.
 */
package ads.error

class AdError2(val error: AdErrorReason, val errorDesc: String) {

  fun mapErrorCode(): AdErrorCode {
    // Five reasons all become INTERNAL, and only the network and mediation reasons get their own
    // codes. Because the when has no else branch and is used as a value, adding a new
    // AdErrorReason stops this from compiling until it is mapped here.
    return when (error) {
      AdErrorReason.INTERNAL_ERROR -> AdErrorCode.INTERNAL
      AdErrorReason.INVALID_REQUEST -> AdErrorCode.INTERNAL
      AdErrorReason.NO_FILL -> AdErrorCode.INTERNAL
      AdErrorReason.APP_ID_MISSING -> AdErrorCode.INTERNAL
      AdErrorReason.TIMEOUT -> AdErrorCode.INTERNAL
      AdErrorReason.NETWORK_ERROR -> AdErrorCode.INTERNET_UNAVAILABLE
      AdErrorReason.MEDIATION_NO_FILL -> AdErrorCode.NO_AD_FOUND
      AdErrorReason.MEDIATION_DATA_ERROR -> AdErrorCode.INVALID_RESPONSE
      AdErrorReason.MEDIATION_NO_FACTORY ->  AdErrorCode.NETWORK_FAILURE
    }
  }
}
