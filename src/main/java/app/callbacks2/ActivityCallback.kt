/*
 * ActivityCallback is a two-argument function object whose behavior is chosen by the `type` fixed
 * at construction, and `activity` is cast to a different screen class for each type. Types 0 to 5
 * go through the Boolean/String overload, which checks stored purchase flags and one field of the
 * screen before showing an offer dialog or opening the premium screen. Type 6 applies a brand
 * choice to MiracastActivity. Any other type adds header values to a ClientCall response. If the
 * type and the activity do not match, the cast throws ClassCastException.
 */
package app.callbacks2

import androidx.core.view.isVisible
import app.navigation.NavigationHelper
import app.plugin.ClientCall
import app.pro.MainOfferDialog
import app.pro.YearlyPlanDialog
import app.prefs.PremiumPrefs
import app.util.CoroutineUtils
import com.bumptech.glide.Glide
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.applist.AppsListActivity
import com.pelvalix.mirroring.cast.tv.browser.BrowserActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.gamelist.AllGamesList
import com.pelvalix.mirroring.cast.tv.screenmirror.MiracastActivity

class ActivityCallback(
    val activity: Any?,
    val type: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            // If either argument is null or of another type, the cast throws before the overload
            // runs.
            0, 1, 2, 3, 4, 5 -> invoke(p1 as Boolean, p2 as String)

            6 -> {
                // p1 may be any Number and is cut to an Int, so 2.7 selects index 2.
                val position = (p1 as Number).toInt()
                // the language name must be present even though only the position is used
                p2 as String
                (activity as MiracastActivity).run {
                    binding.btnSetting.text = supportedBrands[position]
                    binding.btnSetting.text = supportedBrands[position]
                    binding.allTvBrands.isVisible = false
                    // The same drawable is loaded whatever position was chosen.
                    Glide.with(this).load(R.drawable.samsung_icon).into(binding.btnAllbrand)
                    // The settings open only after the label and visibility are updated.
                    openCastSettings()
                }
            }

            else -> {
                // Here p1 is the header name and p2 holds its values. The values are added in list
                // order, and an empty list adds nothing.
                val type = p1 as String
                val list = p2 as List<String>
                (activity as ClientCall).run {
                    // Each value makes its own addHeader call under the same name, so three values
                    // give three calls.
                    list.forEach { CoroutineUtils.addHeader(response, type, it) }
                }
            }
        }
    }

    /**
     * In each `when`, the branches are tested from top to bottom and the first true one wins.
     * Empty branches just end the check with no effect. An offer appears only when every earlier
     * test fails. For example, if the guard field is non-null, no premium flag is set and p1 is
     * true, the dialog shows. If p1 is false and p2 is "screen_mirroring_annually", it is
     * suppressed. If p1 is false and p2 is any other string, it still shows.
     */
    operator fun invoke(p1: Boolean, p2: String) {
        when (type) {
            0 -> {
                activity as MainActivity
                when {
                    // The banner is hidden only when a subscription object exists and one of the
                    // two purchase flags is set.
                    activity.subscription != null && PremiumPrefs.isAppPurchased() -> {
                        activity.binding.content.bannerContainer.isVisible = false
                    }

                    activity.subscription != null && PremiumPrefs.isAppPurchasedForever() -> {
                        activity.binding.content.bannerContainer.isVisible = false
                    }

                    // With no subscription object, nothing happens, not even an offer.
                    activity.subscription == null -> {}
                    PremiumPrefs.isModifiedPremium() -> {}
                    p1 == false && p2 == "screen_mirroring_annually" -> {}
                    else -> {
                        MainOfferDialog(activity).showMainOfferDialog(
                            activity, 10, false,
                            false
                        )
                    }
                }
            }

            1 -> {
                activity as AppsListActivity
                when {
                    // A null prefHelper or any premium flag means no dialog is shown.
                    activity.prefHelper == null -> {}
                    PremiumPrefs.isAppPurchased() -> {}
                    activity.prefHelper == null -> {}
                    PremiumPrefs.isAppPurchasedForever() -> {}

                    activity.prefHelper == null -> {}
                    PremiumPrefs.isModifiedPremium() -> {}
                    p1 == false && p2 == "screen_mirroring_annually" -> {}
                    else -> {
                        MainOfferDialog(activity).showMainOfferDialog(
                            activity, 10, false,
                            false
                        )
                    }
                }
            }

            2 -> {
                activity as BrowserActivity
                when {
                    activity.appState == null -> {}
                    PremiumPrefs.isAppPurchased() -> {}
                    activity.appState == null -> {}
                    PremiumPrefs.isAppPurchasedForever() -> {}

                    activity.appState == null -> {}
                    PremiumPrefs.isModifiedPremium() -> {}
                    p1 == false && p2 == "screen_mirroring_annually" -> {}
                    else -> {
                        // Type 2 opens the premium screen through NavigationHelper instead of
                        // showing a dialog.
                        NavigationHelper.openPremium(
                            activity,
                            3,
                            false,
                            false
                        )
                    }
                }
            }

            3 -> {
                activity as CastingScreen
                when {
                    activity.castHelper == null -> {}
                    PremiumPrefs.isAppPurchased() -> {}
                    activity.castHelper == null -> {}
                    PremiumPrefs.isAppPurchasedForever() -> {}

                    activity.castHelper == null -> {}
                    PremiumPrefs.isModifiedPremium() -> {}
                    p1 == false && p2 == "screen_mirroring_annually" -> {}
                    else -> {
                        // Types 3 and 4 show the yearly plan dialog, not the main offer dialog.
                        YearlyPlanDialog(activity).showYearlyDialog(
                            activity, 10, false,
                            false
                        )
                    }
                }
            }

            4 -> {
                activity as DiscoveryActivity
                when {
                    activity.connectionHelper == null -> {}
                    PremiumPrefs.isAppPurchased() -> {}
                    activity.connectionHelper == null -> {}
                    PremiumPrefs.isAppPurchasedForever() -> {}

                    activity.connectionHelper == null -> {}
                    PremiumPrefs.isModifiedPremium() -> {}
                    p1 == false && p2 == "screen_mirroring_annually" -> {}
                    else -> {
                        YearlyPlanDialog(activity).showYearlyDialog(
                            activity, 10, false,
                            false
                        )
                    }
                }
            }

            else -> {
                // This branch handles type 5 and any type outside 0 to 4. That includes calls made
                // straight to this public operator.
                activity as AllGamesList
                when {
                    activity.adHelper == null -> {}
                    PremiumPrefs.isAppPurchased() -> {}
                    activity.adHelper == null -> {}
                    PremiumPrefs.isAppPurchasedForever() -> {}

                    activity.adHelper == null -> {}
                    PremiumPrefs.isModifiedPremium() -> {}
                    p1 == false && p2 == "screen_mirroring_annually" -> {}
                    else -> {
                        MainOfferDialog(activity).showMainOfferDialog(
                            activity, 10, false,
                            false
                        )
                    }
                }
            }
        }
    }

}
