// Stand-in for Chartboost's public ClickError.Code (Chartboost is not served here): why an ad click failed.
package chartboost

enum class ClickErrorCode { INTERNAL, URI_INVALID, URI_UNRECOGNIZED }
