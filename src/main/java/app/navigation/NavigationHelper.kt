/*
 * Builds explicit intents from class-name strings and starts them from the caller's activity, with
 * two small helpers for the keyboard and the back key. openAfterPurchaseDialog reuses openPremium
 * with the stored second paywall variant. openMainScreen uses CLEAR_TOP with SINGLE_TOP so an
 * existing home screen is brought forward instead of a new one being stacked, then finishes the
 * caller.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Opens the screens that many places lead to: the paywall and home. Screens are named by class
 * name so that this helper does not depend on them.
 */
object NavigationHelper {
    private const val PREMIUM_SCREEN = "com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird"
    private const val MAIN_SCREEN = "com.pelvalix.mirroring.cast.tv.activities.MainActivity"

    /**
     * Opens the paywall. screenId is the paywall variant the caller asks for (from the "firstPro"
     * or "secondPro" preference); fromStart tells that the app's start opened it; purchased tells
     * that the user already owns a plan.
     */
    @JvmStatic
    fun openPremium(activity: Activity, screenId: Int, fromStart: Boolean, purchased: Boolean) {
        // setClassName takes the package from the activity, so the target screen must be in this
        // app's package.
        val intent = Intent().setClassName(activity, PREMIUM_SCREEN)
            .putExtra("screen_id", screenId)
            .putExtra("from_start", fromStart)
            .putExtra("is_purchased", purchased)
        activity.startActivity(intent)
    }

    /** Opens the paywall for a user who has just bought a plan. */
    @JvmStatic
    fun openAfterPurchaseDialog(activity: Activity) {
        // This path always passes fromStart as false and purchased as true.
        openPremium(activity, app.prefs.PremiumPrefs.getSecondPro(), false, true)
    }

    /** Goes back to home, closing the screens above it, and closes the calling screen. */
    @JvmStatic
    fun openMainScreen(activity: Activity) {
        val intent = Intent().setClassName(activity, MAIN_SCREEN)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        // The caller finishes right after the start, so it is gone even when home already sat
        // beneath it.
        activity.finish()
    }

    /** Opens the IPTV channels of one country (ChannelActivity); the flag is the country's emoji flag. */
    @JvmStatic
    fun openVideoStream(activity: Activity, name: String, flag: String, countryCode: String) {
        val intent = Intent().setClassName(activity, CHANNEL_SCREEN)
            .putExtra("country_code", countryCode)
            .putExtra("country_name", name)
            .putExtra("country_flag", flag)
        activity.startActivity(intent)
    }

    /** Hides the soft keyboard that the given view has open. */
    @JvmStatic
    fun hideKeyboard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard unconditionally for the window that owns the view's token.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Leaves the calling screen the way the back key does. */
    @JvmStatic
    fun goBack(activity: Activity) {
        activity.onBackPressed()
    }

    /**
     * Declared after its use; as a compile-time constant, its position in the object does not
     * matter.
     */
    private const val CHANNEL_SCREEN = "com.pelvalix.mirroring.cast.tv.iptvmodule.ChannelActivity"
}
