// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// Why an impression failed to load.
package ads.error

enum class ImpressionError { INTERNAL, NO_AD_FOUND, NETWORK_FAILURE, INTERNET_UNAVAILABLE, TOO_MANY_CONNECTIONS, ASSETS_DOWNLOAD_FAILURE }
