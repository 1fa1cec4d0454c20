// Stand-in for ExoPlayer's network type observer internals (its receiver and update are private in the served
// library): app.dialog.DispatchReceiver (kind 8) gives it the network type code read from ConnectivityManager.
package network

class NetworkStateHandler {
    /** The last network type code (ExoPlayer's C.NETWORK_TYPE_* values). */
    var networkType = 0
        private set

    companion object {
        @JvmStatic
        fun applyState(type: Int, handler: NetworkStateHandler) {
            // Only stores; ExoPlayer's observer also notifies its listeners.
            handler.networkType = type
        }
    }
}
