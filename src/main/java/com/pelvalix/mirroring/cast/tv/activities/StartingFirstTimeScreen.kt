/*
 * Welcome screen with two paths to showing its content: the Remote Config fetch, handled by
 * ConfigFetchListener case 1, and an 8 s fallback task on the main-looper handler. The action
 * button leaves for TutorialActivity, which is started by class name. Both openNextScreen and
 * onDestroy cancel the fallback so it is not left pending once the screen goes.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.callbacks2.ConfigFetchListener
import app.callbacks2.FirstTimeScreenTask
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelvalix.mirroring.cast.tv.R

/**
 * The first-run welcome screen, after the language choice. It shows an intro while Remote Config
 * is activated; FirstTimeScreenTask 1 then offers the app-open ad and reveals the content and
 * action views. The action button leads on to the onboarding tutorial, which ends at home.
 */
class StartingFirstTimeScreen : BaseActivity() {

    companion object {
        const val status = 0
        const val requestCode = 1002
        const val MAX_WAIT_MS = 8000L
        private const val TUTORIAL_SCREEN = "com.pelvalix.mirroring.cast.tv.activities.TutorialActivity"
    }

    var prefHelper: PremiumPrefs? = null

    /** Set while this is the user's first run (the "isFirstTimeScreen" preference). */
    var firstTimeFlag: Boolean? = null
    var introView: View? = null
    @set:JvmName("assignContentView")
    var contentView: View? = null
    var actionView: View? = null
    private val handler = Handler(Looper.getMainLooper())
    private var fallback: Runnable? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContextWithLanguage(newBase) else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starting_first_time_screen)
        introView = findViewById(R.id.first_time_intro)
        contentView = findViewById(R.id.first_time_content)
        actionView = findViewById(R.id.first_time_action)
        prefHelper = PremiumPrefs.getInstance(this)
        // The flag is only ever set to true here; when the preference is false it stays null, so
        // readers must treat null as not the first run.
        if (PremiumPrefs.prefs.getBoolean("isFirstTimeScreen", true)) firstTimeFlag = true

        actionView!!.setOnClickListener {
            // Disabling the button first keeps a quick second tap from starting the tutorial twice
            // before finish takes effect.
            it.isEnabled = false
            openNextScreen()
        }

        // Shows the content without an ad if the fetch never completes.
        val reveal = FirstTimeScreenTask(this, 0)
        fallback = reveal
        handler.postDelayed(reveal, MAX_WAIT_MS)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // It reuses the splash's defaults, so both screens fall back to the same values.
        remoteConfig.setDefaultsAsync(SplashActivity.remoteDefaults())
        // ConfigFetchListener case 1 stores the fetched ad settings, prepares the ads and then
        // posts FirstTimeScreenTask 1.
        @Suppress("UNCHECKED_CAST")
        (remoteConfig.fetchAndActivate() as com.google.android.gms.tasks.Task<Any>)
            .addOnCompleteListener(ConfigFetchListener(1, this, remoteConfig))
    }

    /** Leaves the first-run flow for the onboarding tutorial, which ends at home. */
    fun openNextScreen() {
        fallback?.let { handler.removeCallbacks(it) }
        startActivity(Intent().setClassName(this, TUTORIAL_SCREEN))
        finish()
    }

    override fun onDestroy() {
        fallback?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }
}
