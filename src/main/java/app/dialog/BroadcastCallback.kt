/*
 * Callback interface; a receiver calls onBroadcast once per broadcast it receives.
 */
package app.dialog

/** A receiver target that DispatchReceiver (kind 0) tells of each broadcast. */
interface BroadcastCallback {
    fun onBroadcast()
}
