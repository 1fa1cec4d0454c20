/*
 * Handles the completion of a Task in one of three ways, chosen by caseId. caseId 0 expects a
 * SplashActivity host with a FirebaseRemoteConfig payload, caseId 1 expects a
 * StartingFirstTimeScreen with a FirebaseRemoteConfig, and any other value expects a b4.d_2 host
 * with a MediaPlayerActivity payload. The two config branches copy fetched values into
 * PremiumPrefs.prefs, then read some of them back to decide which ads to prepare or load, so the
 * writes must come before those reads. The last branch turns the task's result into a follow-up
 * Task and hands it to an AppSetIdListener.
 */
package app.callbacks2

import android.os.Handler
import android.os.Looper
import app.ads.InterstitialAdManager
import app.ads.SplashOpenAdCallback
import app.ads.step.AdStep
import app.listeners.AppSetIdListener
import app.prefs.PremiumPrefs
import com.airbnb.lottie.LottieAnimationView
import com.applovin.impl.D0_2
import com.google.ads.mediation.d_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.ScreenStreamApp
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity
import com.pelvalix.mirroring.cast.tv.activities.StartingFirstTimeScreen
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import android.content.Intent

/**
 * Holds only the branch selector and two untyped inputs; nothing runs until onComplete is called,
 * so an instance can be registered on a Task and act when that Task finishes.
 */
class ConfigFetchListener(
    val caseId: Int,
    val host: Any?,
    val payload: Any?,
) : OnCompleteListener<Any> {

    /**
     * The config branches never read task.result and take their values from the payload config
     * object instead; only the last branch uses the result.
     */
    override fun onComplete(task: Task<Any>) {
        when (caseId) {
            0 -> {
                // Both casts run before the success check, so a wrong host or payload throws
                // ClassCastException even when the fetch failed.
                val activity = host as SplashActivity
                val remoteConfig = payload as FirebaseRemoteConfig
                SplashActivity.requestCode
                if (task.isSuccessful) {
                    // Copies the fetched remote config values into the shared preferences
                    activity.prefHelper!!
                    // Remote config numbers arrive as Long, and toInt keeps only the low 32 bits,
                    // so a fetched 4294967297 would be stored as 1.
                    PremiumPrefs.prefs.edit().putInt(
                        "FirebaseAdCounter",
                        remoteConfig.getLong("firebaseAdCounter").toInt()
                    ).apply()
                    // Each prefHelper!! throws NullPointerException when the activity's helper is
                    // null, ending the handler before the next write, although the values go to
                    // the shared PremiumPrefs.prefs rather than through the helper.
                    activity.prefHelper!!
                    // The remote parameter is isAdShow, but the pref key passed is isAdShown, the
                    // same key read back before preparing ads; the two names must be kept in step
                    // separately.
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "isAdShown",
                        remoteConfig.getBoolean("isAdShow")
                    )
                    activity.prefHelper!!
                    // This and the next eight calls pass per-list native ad flags under the same
                    // names on both sides; case 1 carries none of them.
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "allPhotosListNativeAd",
                        remoteConfig.getBoolean("allPhotosListNativeAd")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "allVideosListNativeAd",
                        remoteConfig.getBoolean("allVideosListNativeAd")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "oneAlbumPhotosListNativeAd",
                        remoteConfig.getBoolean("oneAlbumPhotosListNativeAd")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "oneAlbumVideoListNativeAd",
                        remoteConfig.getBoolean("oneAlbumVideoListNativeAd")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "photosAlbumsListNativeAd",
                        remoteConfig.getBoolean("photosAlbumsListNativeAd")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "videoAlbumsListNativeAd",
                        remoteConfig.getBoolean("videoAlbumsListNativeAd")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "allAudiosListNativeAd",
                        remoteConfig.getBoolean("allAudiosListNativeAd")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "oneAlbumAudiosListNativeAd",
                        remoteConfig.getBoolean("oneAlbumAudiosListNativeAd")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "audioAlbumsListNativeAd",
                        remoteConfig.getBoolean("audioAlbumsListNativeAd")
                    )
                    activity.prefHelper!!
                    // The key is spelled setFirbaseUserActionCounter exactly as written, and
                    // anything reading this value must use that spelling.
                    PremiumPrefs.prefs.edit().putInt(
                        "setFirbaseUserActionCounter",
                        remoteConfig.getLong("setUserActionCounter").toInt()
                    ).apply()
                    activity.prefHelper!!
                    // firstProScreen, secondProScreen and hateAdsDialogCounter are stored under
                    // the shorter keys firstPro, secondPro and hate_dialog, and those local keys
                    // are what other code must read.
                    PremiumPrefs.prefs.edit().putInt(
                        "firstPro",
                        remoteConfig.getLong("firstProScreen").toInt()
                    ).apply()
                    activity.prefHelper!!
                    PremiumPrefs.prefs.edit().putInt(
                        "secondPro",
                        remoteConfig.getLong("secondProScreen").toInt()
                    ).apply()
                    activity.prefHelper!!
                    PremiumPrefs.prefs.edit().putInt(
                        "hate_dialog",
                        remoteConfig.getLong("hateAdsDialogCounter").toInt()
                    ).apply()
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "OpenAppShowAd",
                        remoteConfig.getBoolean("isOpenAdShow")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "firstScreenOpenApp",
                        remoteConfig.getBoolean("firstScreenOpenApp")
                    )
                    activity.prefHelper!!
                    // The remote premium_screen_no_trial value is passed under the key
                    // modified_premium.
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "modified_premium",
                        remoteConfig.getBoolean("premium_screen_no_trial")
                    )
                    activity.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "firstScreenAd",
                        remoteConfig.getBoolean("firstScreenAd")
                    )
                    activity.prefHelper!!
                    // Math.toIntExact, unlike toInt above, throws ArithmeticException when the
                    // Long is outside the Int range, so such a value ends the handler here before
                    // any ad is prepared or loaded.
                    PremiumPrefs.prefs.edit().putInt(
                        "FirebaseOpenAppAdCounter",
                        Math.toIntExact(
                            remoteConfig.getLong("firebaseOpenAppAdCounter")
                        )
                    ).apply()
                    activity.prefHelper!!
                    // If the key is absent, the default false skips all of the ad work below,
                    // including the purchase check.
                    if (PremiumPrefs.prefs.getBoolean("isAdShown", false)) {
                        InterstitialAdManager.getInstance().prepare(
                            activity,
                            AdStep(5)
                        )
                        activity.prefHelper!!
                        // Here the default is true, so a missing firstScreenOpenApp still triggers
                        // a load; ScreenStreamApp.appOpenManager must already be set, or the !!
                        // throws.
                        if (PremiumPrefs.prefs.getBoolean("firstScreenOpenApp", true)) {
                            ScreenStreamApp.appOpenManager!!.loadAd(activity)
                        }
                        activity.prefHelper!!
                        // If the binding or its loadingView is null, the !! throws
                        // NullPointerException; a loadingView of another type throws
                        // ClassCastException.
                        val loadingView = (activity.binding?.loadingView as LottieAnimationView?)!!
                        // Two SplashCallback instances on one activity differ only by their second
                        // argument: 1 goes straight into SplashOpenAdCallback, and 2 goes in
                        // through the d_2 wrapper.
                        val loadingAppOpen = SplashCallback(activity, 1)
                        val showAppOpenAd = SplashCallback(activity, 2)
                        // Users with either purchase flag skip only this request; the interstitial
                        // prepare and appOpenManager load above have already run for them.
                        if (!PremiumPrefs.isAppPurchased() && !PremiumPrefs.isAppPurchasedForever()) {
                            val mediationListener = d_2(showAppOpenAd, loadingView, 1)
                            val openAdCallback = SplashOpenAdCallback(
                                mediationListener,
                                loadingAppOpen,
                                activity
                            )
                            // Any exception from AppOpenAd.load is caught and not rethrown, so
                            // onComplete returns normally instead of propagating the failure.
                            try {
                                AppOpenAd.load(
                                    activity,
                                    activity.getString(R.string.admob_app_open_ad_id),
                                    AdRequest.Builder().build(),
                                    openAdCallback
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            // This path writes a smaller set of the same keys under the same names as case 0, then
            // fixes the action counter, starts ad loading and schedules a delayed task.
            1 -> {
                // As in case 0, these casts happen before the success check.
                val screen = host as StartingFirstTimeScreen
                val remoteConfig = payload as FirebaseRemoteConfig
                StartingFirstTimeScreen.requestCode
                if (task.isSuccessful) {
                    screen.prefHelper!!
                    PremiumPrefs.prefs.edit().putInt(
                        "FirebaseAdCounter",
                        remoteConfig.getLong("firebaseAdCounter").toInt()
                    ).apply()
                    screen.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "isAdShown",
                        remoteConfig.getBoolean("isAdShow")
                    )
                    screen.prefHelper!!
                    PremiumPrefs.prefs.edit().putInt(
                        "setFirbaseUserActionCounter",
                        remoteConfig.getLong("setUserActionCounter").toInt()
                    ).apply()
                    screen.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "OpenAppShowAd",
                        remoteConfig.getBoolean("isOpenAdShow")
                    )
                    screen.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "firstScreenOpenApp",
                        remoteConfig.getBoolean("firstScreenOpenApp")
                    )
                    screen.prefHelper!!
                    D0_2.u(
                        PremiumPrefs.prefs,
                        "firstScreenAd",
                        remoteConfig.getBoolean("firstScreenAd")
                    )
                    screen.prefHelper!!
                    PremiumPrefs.prefs.edit().putInt(
                        "FirebaseOpenAppAdCounter",
                        Math.toIntExact(
                            remoteConfig.getLong("firebaseOpenAppAdCounter")
                        )
                    ).apply()
                    screen.prefHelper!!
                    // The counter is set to a fixed 3 after the fetched counter value has been
                    // stored.
                    PremiumPrefs.setUserActionCounter(3)
                    screen.prefHelper!!
                    // Unlike case 0, this load is not inside the isAdShown check, so it depends
                    // only on firstScreenOpenApp, which defaults to true.
                    if (PremiumPrefs.prefs.getBoolean("firstScreenOpenApp", true)) {
                        ScreenStreamApp.appOpenManager!!.loadAd(screen)
                    }
                    screen.prefHelper!!
                    if (PremiumPrefs.prefs.getBoolean("isAdShown", false)) {
                        InterstitialAdManager.getInstance().prepare(
                            screen,
                            AdStep(6)
                        )
                    }
                    // Posting to the main looper with a 4000 ms delay makes
                    // FirstTimeScreenTask(screen, 1) run on the UI thread about four seconds
                    // later; it is scheduled only when the fetch succeeded.
                    Handler(Looper.getMainLooper()).postDelayed(
                        FirstTimeScreenTask(screen, 1),
                        4000L
                    )
                }
            }
            else -> {
                // Every caseId other than 0 or 1 lands here, negatives included.
                val manager = host as b4.d_2
                val activity = payload as MediaPlayerActivity
                MediaPlayerActivity.DEFAULT_INT
                if (task.isSuccessful) {
                    // The result is cast to V5.a_2 and then to V5.b_2; a result of another type
                    // throws ClassCastException before anything is launched.
                    val info = task.result as V5.a_2
                    info as V5.b_2
                    val task1: Task<Any?>
                    // When info.c is true, the follow-up is an already completed Task with a null
                    // result, so no activity starts and the listener sees completion straight
                    // away.
                    if (info.c) {
                        task1 = Tasks.forResult(null)
                    } else {
                        val intent = Intent(
                            activity,
                            PlayCoreDialogWrapperActivity::class.java
                        )
                        intent.putExtra(
                            "confirmation_intent",
                            info.b
                        )
                        intent.putExtra(
                            "window_flags",
                            activity.window.decorView.windowSystemUiVisibility
                        )
                        // source.task stays pending until a result is set on source, and the only
                        // reference shown is the one handed to the result_receiver extra; casting
                        // manager.d to Handler throws if d is not a Handler.
                        val source = TaskCompletionSource<Any?>()
                        intent.putExtra(
                            "result_receiver",
                            V5.c_2(
                                manager.d as Handler,
                                source
                            )
                        )
                        // startActivity returns before the launched activity finishes, so task1 is
                        // still pending when the listener is attached below.
                        activity.startActivity(intent)
                        task1 = source.task
                    }
                    // Both branches meet here, so each successful task gets exactly one
                    // AppSetIdListener.
                    task1.addOnCompleteListener(AppSetIdListener())
                }
            }
        }
    }
}
