// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// Why an ad could not be shown on its host.
package ad.display

enum class DisplayError { ERROR_CREATING_VIEW, ERROR_DISPLAYING_VIEW, ERROR_LOADING_WEB_VIEW }
