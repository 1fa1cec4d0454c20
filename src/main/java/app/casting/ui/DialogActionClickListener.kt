/*
 * Handles clicks in dialogs shown by ChromeCastFunctionActivity, with the action fixed at
 * construction. Action 0 opens the system app-details settings screen for this package. Action 1
 * offers a rewarded ad that leads into CastLaunchAction, and any other value opens the premium
 * screen. Every branch dismisses the dialog.
 */
package app.casting.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.ads.InterstitialAdManager
import app.ads.RewardedAdHolder
import app.ads.RewardedAdLoaderCallback
import androidx.appcompat.app.AlertDialog as RatingDialog
import app.prefs.PremiumPrefs
import com.google.ads.mediation.d_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import listeners.MultiListener
import app.navigation.NavigationHelper

class DialogActionClickListener private constructor(
    val action: Int,
    val dialog: RatingDialog,
    val activity: ChromeCastFunctionActivity
) : View.OnClickListener {

    /**
     * Defaults to action 0; the other constructor takes the dialog first and the action last.
     */
    constructor(activity: ChromeCastFunctionActivity, dialog: RatingDialog) : this(0, dialog, activity)

    constructor(dialog: RatingDialog, activity: ChromeCastFunctionActivity, action: Int) : this(action, dialog, activity)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(this)
                }
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                InterstitialAdManager.showState = 1
                val callback = CastLaunchAction(activity, 1)
                // run yields Unit when an ad is held, so the fallback below runs only when
                // RewardedAdHolder.rewardedAd is null. A held ad is shown and given a full-screen
                // callback built from the launch action.
                if (RewardedAdHolder.rewardedAd?.run {
                        InterstitialAdManager.showState = 1
                        show(activity, MultiListener(8))
                        fullScreenContentCallback = d_2(callback, activity, 2)
                    } == null
                ) {
                    // Purchasers skip the ad and launch directly with true; everyone else only
                    // starts loading a rewarded ad, which is not shown on this click.
                    if (PremiumPrefs.isAppPurchased() ||
                        PremiumPrefs.isAppPurchasedForever()
                    ) {
                        callback(true)
                    } else if (!PremiumPrefs.isAppPurchased() &&
                        !PremiumPrefs.isAppPurchasedForever()
                    ) {
                        RewardedAd.load(
                            activity,
                            activity.getString(R.string.reward_id),
                            AdRequest.Builder().build(),
                            RewardedAdLoaderCallback()
                        )
                    }
                }
            }
            else -> {
                dialog.dismiss()
                // Needs activity.premiumPrefs and PremiumPrefs.getSecondPro() to be non-null;
                // otherwise the !! throws NullPointerException.
                NavigationHelper.openPremium(
                    activity,
                    (if (activity.premiumPrefs != null) PremiumPrefs.getSecondPro() else null)!!,
                    false,
                    false
                )
            }
        }
    }
}
