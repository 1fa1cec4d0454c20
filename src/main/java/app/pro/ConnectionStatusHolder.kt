/*
 * Two process-wide LiveData values: setValue must run on the main thread, postValue may run on any
 * thread, and an observer gets the latest value when it starts observing.
 */
package app.pro

import androidx.lifecycle.MutableLiveData

/**
 * Process-wide holder of the latest purchase result; the screens observe it to drop their ads and
 * show the premium state once a purchase goes through.
 */
object ConnectionStatusHolder {
    val status = MutableLiveData<PremiumState?>()

    /** Whether the device is online; the paywall's no-internet dialog closes when it turns true. */
    val connectionStatus = MutableLiveData<Boolean>()
}
