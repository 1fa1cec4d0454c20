// Stand-in for Chartboost's public CacheError.Code (Chartboost is not served here): why an ad was not cached.
package chartboost

enum class CacheErrorCode { INTERNAL, INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND, SESSION_NOT_STARTED, ASSET_DOWNLOAD_FAILURE, BANNER_DISABLED, BANNER_VIEW_IS_DETACHED }
