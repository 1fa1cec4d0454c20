/*
 * Splash that races a 6 s timer against the Remote Config fetch and the ad steps after it, with
 * navigateNext as the single exit: only its first call opens MainActivity and closes the splash.
 * The timer runnable is also published in the companion's runnable, and navigateNext and onDestroy
 * both cancel it through this activity's handler.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.ui.binding.SplashBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The splash of a returning user: activates Remote Config and opens home once MAX_WAIT_MS have
 * passed (the pending runnable) or as soon as an ad step calls navigateNext (SplashCallback).
 */
class SplashActivity : BaseActivity() {

    companion object {
        const val status = 0
        const val requestCode = 1001
        /**
         * 6000 ms bounds the wait: if neither the fetch nor an ad step moves the splash on, the
         * timer does.
         */
        const val MAX_WAIT_MS = 6000L
        private const val MAIN_SCREEN = "com.pelvalix.mirroring.cast.tv.activities.MainActivity"

        /** The pending fallback that proceeds when no ad moves the splash on. */
        @JvmField
        var runnable: Runnable? = null

        /** In-app defaults of the Remote Config values that ConfigFetchListener copies. */
        fun remoteDefaults(): Map<String, Any> = mapOf(
            "firebaseAdCounter" to 3L,
            "isAdShow" to true,
            "setUserActionCounter" to 3L,
            "firstProScreen" to 1L,
            "secondProScreen" to 8L,
            "hateAdsDialogCounter" to 3L,
            "isOpenAdShow" to true,
            "firstScreenOpenApp" to true,
            "premium_screen_no_trial" to false,
            "firstScreenAd" to true,
            "firebaseOpenAppAdCounter" to 3L,
        )
    }

    var binding: SplashBinding? = null
    var prefHelper: PremiumPrefs? = null
    /**
     * The timer and an ad callback may both reach navigateNext; this flag lets only the first one
     * start MainActivity.
     */
    private var navigated = false
    private val handler = Handler(Looper.getMainLooper())

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContextWithLanguage(newBase) else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        prefHelper = PremiumPrefs.getInstance(this)

        val pending = Runnable { proceed() }
        runnable = pending
        // The timer is armed before the fetch starts, so a fetch that never completes still ends
        // at home after 6 s.
        handler.postDelayed(pending, MAX_WAIT_MS)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The defaults give each key in remoteDefaults a value when the fetch fails or leaves that
        // key unset.
        remoteConfig.setDefaultsAsync(remoteDefaults())
        // ConfigFetchListener case 0 copies the fetched values and prepares the splash ads.
        @Suppress("UNCHECKED_CAST")
        (remoteConfig.fetchAndActivate() as com.google.android.gms.tasks.Task<Any>)
            .addOnCompleteListener(app.callbacks2.ConfigFetchListener(0, this, remoteConfig))
    }

    /** Called by the pending runnable once the wait is over. */
    fun proceed() {
        navigateNext()
    }

    /** Opens home once, whichever path gets here first, and closes the splash. */
    fun navigateNext() {
        if (navigated || isFinishing) return
        navigated = true
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
        startActivity(Intent().setClassName(this, MAIN_SCREEN))
        finish()
    }

    override fun onDestroy() {
        // The main looper outlives the activity, so an uncancelled timer would keep this splash
        // referenced until it fires.
        runnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }
}
