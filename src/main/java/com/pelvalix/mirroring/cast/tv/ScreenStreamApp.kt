/*
 * Application class that publishes itself and an app-open ad manager through static fields for
 * other classes to reach. On creation it starts analytics, then builds the manager with cleared
 * loading and showing state and the PremiumPrefs instance. It hooks the manager to per-activity
 * callbacks and the process-wide lifecycle. The manager is stored only after all of these steps
 * succeed, and any exception is swallowed, leaving appOpenManager null.
 */
package com.pelvalix.mirroring.cast.tv

import androidx.lifecycle.ProcessLifecycleOwner
import com.pelvalix.mirroring.cast.tv.ads.AppOpenManager
import app.analytics.AnalyticsHelper
import app.prefs.PremiumPrefs
import app.setup.BaseApp

class ScreenStreamApp: BaseApp() {

    override fun onCreate() {
        super.onCreate()

        instance = this
        AnalyticsHelper.initialize(this)

        // Initialize App Open Ads
        try {
            val manager = AppOpenManager().apply {
                loadTime = 0
                appOpenAd = null
                isLoading = false
                isShowing = false
                requestCount = 0
                config = PremiumPrefs.getInstance(this@ScreenStreamApp)
            }

            // Registered with both sources so the manager hears activity changes and also
            // whole-app foreground and background transitions from ProcessLifecycleOwner.
            registerActivityLifecycleCallbacks(manager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
            appOpenManager = manager
        }
        catch (e: Exception) {
        }
    }

    companion object {
        @JvmField
        var appOpenManager: AppOpenManager? = null
        @JvmField
        var instance: ScreenStreamApp? = null
    }

}
