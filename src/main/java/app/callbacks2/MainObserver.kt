/*
 * Observes values for MainActivity, with the index given at construction deciding how each new
 * value is read. Index 0 reads the value as a Boolean and hides the ad views when it is false.
 * Every other index reads a PremiumState. A message matching the success text sets the purchased
 * flag, hides ad and upsell views, replaces the premium texts and shows the post-purchase dialog
 * once. A message matching the already-owned text only sets the purchased flag.
 */
package app.callbacks2

import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer

import app.pro.PremiumState
import app.prefs.PremiumPrefs
import app.util.StringUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MainActivity

/**
 * idx is fixed per instance, and any value other than 0 takes the purchase branch. The observed
 * value's type must therefore match the index, or the cast throws ClassCastException.
 */
class MainObserver(
    private val activity: MainActivity,
    private val idx: Int
) : Observer<Any?> {
    override fun onChanged(newValue: Any?) {
        when (idx) {
            0 -> {
                // A null value throws on the cast to non-null Boolean. A value of true leaves
                // every view unchanged.
                val value = newValue as Boolean
                val currentScreen2 = MainActivity.currentScreen
                if (!value) {
                    // adContainer may be null, so it is checked. The banner container is reached
                    // through !! and must exist.
                    if (activity.adContainer != null) {
                        activity.adContainer!!.visibility = View.GONE
                    }
                    activity.binding!!.content!!.bannerContainer!!.visibility = View.GONE
                }
            }

            else -> {
                val purchaseInfo = newValue as PremiumState?
                val currentScreen = MainActivity.currentScreen
                val data = purchaseInfo?.message
                // The message must be non-null here. Regex.matches requires the whole message to
                // match, so "Successfully Purchased" passes but "Successfully Purchased!" does
                // not.
                if (Regex("Successfully Purchased").matches(data!!)) {
                    if (activity.subscription != null) {
                        PremiumPrefs.setAppPurchased(true)
                    }
                    activity.binding!!.content!!.premiumButton!!.clearAnimation()
                    activity.binding!!.content!!.premiumButton!!.visibility = View.GONE
                    activity.binding!!.content!!.bannerContainer!!.visibility = View.GONE
                    activity.binding!!.content!!.premiumLayout!!.visibility = View.GONE
                    // Swaps the title, subtitle and description for the congratulation strings and
                    // shows the premium badge.
                    activity.binding!!.premiumTitle!!.text = activity.getString(R.string.congrats)
                    activity.binding!!.premiumSubtitle!!.text = activity.getString(R.string.ad_removed)
                    activity.binding!!.premiumDescription!!.text = activity.getString(R.string.enjoy_premium_features)
                    activity.binding!!.premiumBadge!!.visibility = View.VISIBLE

                    // isDialogShown guards the post-purchase dialog, and setDialogShown(true) runs
                    // after it is shown, so later success messages only update the views. The
                    // drawer and exit popup are closed before the dialog appears.
                    if (activity.subscription != null) {
                        if (!PremiumPrefs.isDialogShown()) {
                            // Close drawer if open
                            if (activity.binding!!.drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                                activity.binding!!.drawerLayout!!.closeDrawers()
                            }
                            // Hide exit dialog if visible
                            if (activity.binding!!.content!!.exitPopup!!.visibility == View.VISIBLE) {
                                activity.binding!!.content!!.exitPopup!!.visibility = View.GONE
                            }
                            // Show the post-purchase dialog once
                            activity.binding!!.content!!.purchaseDialogLayout!!.visibility = View.VISIBLE
                            activity.binding!!.content!!.purchaseDialogLayout!!.animation =
                                AnimationUtils.loadAnimation(activity, R.anim.fade_in)
                            if (activity.subscription != null) {
                                PremiumPrefs.setDialogShown(true)
                            }
                        }
                    }
                } else if (purchaseInfo != null) {
                    val dataS = purchaseInfo.message
                    // Negating the or-chain means the flag is set only when the message is
                    // non-null, StringUtils.matches accepts it against the already-owned text, and
                    // subscription is non-null. Any other message leaves the preferences
                    // unchanged.
                    if (!(dataS == null || !StringUtils.matches(
                            "Already owned this product! No need to purchase",
                            dataS
                        ) || activity.subscription == null)
                    ) {
                        PremiumPrefs.setAppPurchased(true)
                    }
                }
            }
        }
    }
}
