/*
 * Holds the single analytics instance; analytics stays null until initialize has run.
 */
package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Process-wide analytics entry: the Application initialises it once, and it keeps the analytics
 * instance for the rest of the process.
 */
object AnalyticsHelper {
    var analytics: FirebaseAnalytics? = null
        private set

    fun initialize(context: Context) {
        // Taking the application context lets any Context be passed in.
        val instance = FirebaseAnalytics.getInstance(context.applicationContext)
        // Collection is switched on explicitly on every initialize call.
        instance.setAnalyticsCollectionEnabled(true)
        analytics = instance
    }
}
