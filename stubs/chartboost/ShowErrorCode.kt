// Stand-in for Chartboost's public ShowError.Code (Chartboost is not served here): why an ad was not shown.
package chartboost

enum class ShowErrorCode { INTERNAL, SESSION_NOT_STARTED, AD_ALREADY_VISIBLE, INTERNET_UNAVAILABLE, PRESENTATION_FAILURE, NO_CACHED_AD, BANNER_DISABLED, BANNER_VIEW_IS_DETACHED }
