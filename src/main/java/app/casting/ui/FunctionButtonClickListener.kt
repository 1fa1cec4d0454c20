/*
 * Routes clicks on ChromeCastFunctionActivity's function buttons by the action given at
 * construction. Action 0 opens Miracast for purchasers or a reward/premium dialog for others.
 * Action 1 starts a cast after notification-permission and screen-capture checks, 2 goes back, and
 * any other value opens the tutorial. Every action except back posts a delayed task from
 * StringUtils.disableTemporarily on the clicked view, and each action logs its own Firebase event.
 */
package app.casting.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.DialogDismissListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.prefs.PremiumPrefs
import app.prefs.AppUtils
import app.util.StringUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.InnerTutorialActivity
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import com.pelvalix.mirroring.cast.tv.screenmirror.MiracastActivity
import androidx.core.content.ContextCompat as ActivityStarter

class FunctionButtonClickListener(
    val activity: ChromeCastFunctionActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                AlphaAnimation(1.0f, 0.6f).also { }
                // v must be non-null here; the Runnable from StringUtils.disableTemporarily runs
                // 1000 ms after the click.
                v!!.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000L)
                // Purchase flags are consulted only when activity.premiumPrefs is set; with it
                // null the user always gets the dialog.
                if (activity.premiumPrefs != null && PremiumPrefs.isAppPurchased() ||
                    activity.premiumPrefs != null && PremiumPrefs.isAppPurchasedForever()
                ) {
                    activity.startActivity(Intent(activity, MiracastActivity::class.java))
                } else {
                    try {
                        val dialog = DialogBuilder(activity).create()
                        val inflate =
                            activity.layoutInflater.inflate(R.layout.layout_dialog_reward, null)
                        val ivClose = inflate.findViewById<ImageView>(2131362215)
                        val constraintRewad = inflate.findViewById<ConstraintLayout>(2131363591)
                        val constraintPro = inflate.findViewById<ConstraintLayout>(2131363131)
                        // Close only dismisses; the reward and pro areas pass the dialog to
                        // DialogActionClickListener actions 1 and 2, which dismiss it before
                        // acting.
                        ivClose.setOnClickListener(DialogDismissListener(dialog, 4))
                        constraintRewad.setOnClickListener(
                            DialogActionClickListener(
                                dialog,
                                activity,
                                1
                            )
                        )
                        constraintPro.setOnClickListener(
                            DialogActionClickListener(
                                dialog,
                                activity,
                                2
                            )
                        )
                        // use the inflated layout as the dialog's custom content view
                        dialog.setView(inflate)
                        // Not cancelable, so back and outside taps cannot close it;
                        // ColorDrawable(0) is fully transparent, so the window draws no default
                        // background behind the layout.
                        dialog.setCancelable(false)
                        if (dialog.window != null)
                            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                        dialog.show()
                    } catch (e: Exception) {
                    }
                }
                // Logged whether the activity or the dialog opened, and even when building the
                // dialog threw and was caught.
                AppUtils.logFirebaseEvent(activity, "SM_smart_tv_btn")
            }
            1 -> {
                AlphaAnimation(1.0f, 0.6f).also { }
                v!!.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000L)
                // Stored on activity.startAction before any check, so the granted branch below
                // invokes this same action object.
                var startMedia: CastActivityAction = CastActivityAction(activity, 1)
                activity.startAction = startMedia
                // Example outcomes: API 34 with permission granted and projection not ready
                // launches the capture intent with activity.screenCaptureRequestCode. API 33 with
                // permission granted runs startAction now. API 33 or later without permission
                // requests POST_NOTIFICATIONS with request code 5053 and starts nothing. Below 33,
                // startMedia runs directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ActivityStarter.checkSelfPermission(
                            activity.baseContext,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (Build.VERSION.SDK_INT >= 34 && !(activity.isProjectionReady)) {
                            try {
                                // If no activity can handle the capture intent, the exception is
                                // dropped and nothing starts.
                                activity.startActivityForResult(
                                    (activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent(),
                                    activity.screenCaptureRequestCode
                                )
                            } catch (e: ActivityNotFoundException) {
                            }
                        } else {
                            (activity.startAction)?.invoke()
                        }
                    } else if (Build.VERSION.SDK_INT >= 33)
                        activity.requestPermissions(
                            arrayOf(
                                Manifest.permission.POST_NOTIFICATIONS
                            ), 5053
                        )
                } else
                    startMedia.invoke()

                AppUtils.logFirebaseEvent(activity, "SM_web_browser_btn")
            }
            2 -> {
                AppUtils.logFirebaseEvent(activity, "SM_back_btn")
                activity.onBackPressed()
            }
            else -> {
                AlphaAnimation(1.0f, 0.6f).also { }
                v!!.postDelayed(StringUtils.disableTemporarily(v, "view", false, v, 2), 1000L)
                AppUtils.logFirebaseEvent(activity, "SM_howtouse_btn")
                activity.startActivity(Intent(activity, InnerTutorialActivity::class.java))
            }
        }
    }
}
