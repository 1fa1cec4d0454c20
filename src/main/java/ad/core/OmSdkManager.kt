/*
 * Keeps the process Application in a shared holder; isInitialized reports true once initialize has
 * stored it.
 */
package ad.core

import android.app.Application
import android.content.Context

object OmSdkManager {

    val state = ApplicationHolder()

    fun initialize(context: Context) {
        state.application = context.applicationContext as Application
    }

    fun isInitialized(): Boolean = state.application != null
}
