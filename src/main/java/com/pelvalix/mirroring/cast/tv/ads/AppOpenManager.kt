/*
 * Holds at most one app-open ad and shows it when the process comes back to the foreground. The
 * activity callbacks track the current activity only while no ad is showing, so the ad's own
 * activity does not replace it. ON_START of the process lifecycle then shows the ad on that
 * activity. Nothing here clears isLoading or isShowing; both are public fields, and this manager
 * is handed to AppOpenLoadCallback and AppOpenContentCallback.
 */
package com.pelvalix.mirroring.cast.tv.ads

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.ActionCallback
import app.ads.AppOpenContentCallback
import app.ads.AppOpenLoadCallback
import app.callbacks2.ScreenActionRunner
import app.prefs.PremiumPrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity
import com.pelvalix.mirroring.cast.tv.activities.StartingFirstTimeScreen
import com.applovin.impl.D0_2

/**
 * Loads one app-open ad at a time and shows it when the app comes back to the foreground, unless
 * the user has bought the app. The Application registers it for activity callbacks (to know the
 * current activity) and on the process lifecycle (to know when the app returns).
 */
class AppOpenManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var isLoading = false
    @JvmField var isShowing = false
    /**
     * Nothing here sets loadTime; isAdAvailable compares its age with 4 * 3600000 = 14,400,000,
     * which is four hours in milliseconds.
     */
    @JvmField var loadTime = 0L
    /**
     * requestCount only grows, by one for each load request sent.
     */
    @JvmField var requestCount = 0
    @JvmField var config: PremiumPrefs? = null
    @JvmField var loadingDialog: Dialog? = null
    private var currentActivity: Activity? = null

    /**
     * A null config counts as not purchased, even for a buyer.
     */
    private val isPurchased: Boolean
        get() = config != null && (PremiumPrefs.isAppPurchased() || PremiumPrefs.isAppPurchasedForever())

    /** An ad counts as available for four hours after it loaded. */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && D0_2.c() - loadTime < 4 * 3600000L

    fun loadAd(context: Context) {
        if (isLoading || isAdAvailable || isPurchased) return
        isLoading = true
        requestCount++
        AppOpenAd.load(
            context,
            context.getString(R.string.admob_app_open_ad_id),
            AdRequest.Builder().build(),
            AppOpenLoadCallback(this)
        )
    }

    /** Shows the ad if one is ready; otherwise runs the callback at once and loads the next ad. */
    fun showAdIfAvailable(activity: Activity, callback: ActionCallback) {
        // While an ad is showing, the call returns without running the callback, so that caller's
        // action is dropped.
        if (isShowing) return
        val ad = appOpenAd
        if (ad == null || !isAdAvailable || isPurchased) {
            Log.d("AppOpenAdManager", "ad not ready.")
            // The callback runs before the next load is requested, so the caller moves on without
            // waiting for an ad.
            callback.performAction()
            loadAd(activity)
            return
        }
        // Reaching this line requires a ScreenActionRunner callback, while the not-ready path
        // above accepts any ActionCallback.
        ad.fullScreenContentCallback = AppOpenContentCallback(this, activity, callback as ScreenActionRunner)
        isShowing = true
        ad.show(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        val activity = currentActivity ?: return
        // The splash and first-time screens show their own ad.
        if (activity is SplashActivity || activity is StartingFirstTimeScreen) return
        showAdIfAvailable(activity, ScreenActionRunner(this, 1))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (!isShowing) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowing) currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Dropping the destroyed activity releases it; onMoveToForeground then does nothing until
        // another activity starts.
        if (currentActivity === activity) currentActivity = null
    }
}
