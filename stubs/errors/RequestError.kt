// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// A failed request of the ad SDK: its description.
package errors

open class RequestError(val description: String?) {
    override fun toString() = "RequestError($description)"
}
