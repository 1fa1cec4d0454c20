// Stand-in for an ad SDK internal (renamed into ad.core; the SDK is not served): what app.dialog.DispatchReceiver
// (kind 7) refreshes when connectivity changes after it registered.
package ad.core

interface Refresher {
    fun refresh()
}
