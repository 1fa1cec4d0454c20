/*
 * Reacts to a Boolean result in one of two ways, fixed by kind. The nonzero path uses the
 * process-wide AppOpenAdHolder and installs a NotificationPermissionCallback on it. It then
 * reports failure and starts a load, or shows a progress dialog and posts a TaskRunnable.
 */
package app.casting.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Handler
import android.view.View
import app.ads.AppOpenAdHolder
import app.ads.InterstitialAdManager
import app.prefs.PremiumPrefs
import R.TaskRunnable
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import com.pelvalix.mirroring.cast.tv.screenmirror.MiracastActivity

/**
 * Boolean callbacks of [ChromeCastFunctionActivity].
 *
 * [kind] 0 hides two containers of the activity's binding on a false result;
 * any other kind opens [MiracastActivity] on a true result and otherwise
 * tries to show a rewarded ad first.
 */
class CastLaunchAction(
    val activity: ChromeCastFunctionActivity,
    val kind: Int
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        when (kind) {
            0 -> {
                    if (!result) {
                        // A false result hides the banner frame and the native-ad container. A true
                        // result leaves them unchanged.
                        activity.binding.adContainer.setVisibility(View.GONE)
                        activity.binding.adPlaceholder.setVisibility(View.GONE)
                    }
            }
            else -> {
                    if (result) {
                        // showState is reset to 0 before launching, as
                        // NotificationPermissionCallback.onRewardedAdResult also does on both of
                        // its outcomes.
                        InterstitialAdManager.showState = 0
                        activity.startActivity(Intent(activity, MiracastActivity::class.java))
                    } else {
                        // Created on first use and shared afterwards, so the dialog stored on it
                        // outlives this call; each call replaces the callback with one bound to
                        // the current activity.
                        if (AppOpenAdHolder.instance == null) AppOpenAdHolder.instance = AppOpenAdHolder()
                        val holder = AppOpenAdHolder.instance!!
                        val callback = NotificationPermissionCallback(activity)
                        holder.callback = callback

                        val appPurchased = PremiumPrefs.getInstance(activity).let { PremiumPrefs.isAppPurchased() || PremiumPrefs.isAppPurchasedForever() }
                        if (!appPurchased) {
                                val progressDialog: Dialog? = holder.dialog
                                if (progressDialog != null) {
                                    // A loading dialog that is still showing means an earlier call
                                    // is in progress, so repeated taps return here without
                                    // touching the ad.
                                    if (progressDialog.isShowing()) {
                                        return
                                    }
                                }
                                if (holder.appOpenAd == null) {
                                    // With no ad ready, the user gets the not-earned toast at
                                    // once, and a load starts unless one is already running, so a
                                    // later tap may find an ad.
                                    callback.onRewardedAdResult(false)
                                    if (!holder.loading) {
                                        holder.loadAd(activity)
                                    }
                                } else {
                                    // Stored on the holder so the showing-dialog check above sees
                                    // it on the next call.
                                    val progressDialog2 = ProgressDialog(activity).also { holder.dialog = it }
                                    progressDialog2.setMessage("Ad is Loading ....")
                                    progressDialog2.setCancelable(false)
                                    progressDialog2.setCanceledOnTouchOutside(false)
                                    progressDialog2.show()

                                    // The no-argument Handler binds to the calling thread's
                                    // Looper; TaskRunnable runs 700 ms later with code 20, the
                                    // holder, the activity and the callback.
                                    Handler().postDelayed(TaskRunnable(20, holder, activity, callback), 700L)
                                }
                        } else {
                            // Purchased users take the same not-earned path as a missing ad.
                            callback.onRewardedAdResult(false)
                        }
                    }
            }
        }
    }
}
