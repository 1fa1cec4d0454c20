// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// Why opening an ad's click url failed.
package errors

enum class ClickFailure { URI_INVALID, URI_UNRECOGNIZED, LOAD_NOT_FINISHED, NO_BROWSER, INTERNAL }
