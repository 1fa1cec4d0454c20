/*
 * Runs one of two deferred tasks for the cast screen, chosen by the kind given at construction.
 * The nonzero path reads the current network's capabilities from ConnectivityManager. It then
 * either passes control to the shared InterstitialAdManager with a ScreenActionCallback or
 * launches ScreenMirrorActivity itself, and returns Unit. The zero path inflates a layout, checks
 * its required child views one at a time, and returns a new ActivityCastBinding or throws. Callers
 * of invoke therefore receive Any? and must cast the result for the kind they used.
 */
package app.casting.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.InterstitialAdManager
import app.ui.binding.ActivityCastBinding
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import com.pelvalix.mirroring.cast.tv.screenmirror.ScreenMirrorActivity
import app.callbacks2.ScreenActionCallback

/**
 * Deferred actions of [ChromeCastFunctionActivity].
 *
 * [kind] 0 inflates the activity's view binding; any other kind shows an
 * interstitial ad when Wi-Fi or cellular is available and otherwise opens
 * [ScreenMirrorActivity] directly.
 */
class CastActivityAction(
    val activity: ChromeCastFunctionActivity,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // A when with no subject: any kind other than 0, negatives included, takes the network
        // branch, and only exactly 0 reaches the binding branch.
        return when {
            kind != 0 -> {
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetwork is null when there is no default network, and
                    // getNetworkCapabilities may also return null, so both are guarded before
                    // hasTransport is read.
                    val activeNetwork = connectivityManager.activeNetwork
                    val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                    // Only Wi-Fi or cellular transports count: for example, an Ethernet-only
                    // connection or no network at all makes this false and skips the ad.
                    val isConnectedToWifiOrCellular = activeNetwork != null && capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))

                    if (isConnectedToWifiOrCellular) {
                        // On this path the class opens no screen itself; it only hands the
                        // activity and a ScreenActionCallback of kind 1 to the ad manager.
                        InterstitialAdManager.getInstance().showAd(
                            activity,
                            ScreenActionCallback(activity, 1)
                        )
                    } else {
                        // Fallback without Wi-Fi or cellular: the mirror screen opens at once with
                        // the isTv extra set to false.
                        activity.startActivity(Intent(activity, ScreenMirrorActivity::class.java).putExtra("isTv", false))
                    }
                    // Unit is returned explicitly so this branch yields a value for the Any?
                    // result of the when expression.
                    Unit
            }
            else -> {
                    // Inflates the layout detached (null parent, attachToRoot false); the root
                    // must be a ConstraintLayout, because the binding casts it to one and any
                    // other root type throws ClassCastException there.
                    val inflate = activity.layoutInflater.inflate(2131558439, null, false)
                    // ID reported when a required view is missing
                    var missingId = 2131361810
                    // Each nested step first sets missingId to the id it is about to look up, so a
                    // null lookup leaves that id for the throw below. For example, if the first
                    // two lookups succeed and the third returns null, missingId still holds the
                    // third id and the message names that view. Views that are only checked and
                    // not kept must still be present.
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131361810) as ImageView?) != null) {
                        missingId = 2131362030
                        // These as-casts check the runtime type: a view that exists under the id
                        // but is of another class throws ClassCastException instead of the
                        // missing-view error.
                        val ivBack = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131362030) as ImageView?
                        if (ivBack != null) {
                            missingId = 2131362070
                            val clBottomSheet = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131362070) as ConstraintLayout?
                            if (clBottomSheet != null) {
                                missingId = 2131362120
                                val clEditLinkManual = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131362120) as ConstraintLayout?
                                if (clEditLinkManual != null) {
                                    missingId = 2131362476
                                    if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131362476) as ImageView?) != null) {
                                        missingId = 2131362538
                                        if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131362538) as ImageView?) != null) {
                                            missingId = 2131363035
                                            val flCamera = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363035) as FrameLayout?
                                            if (flCamera != null) {
                                                missingId = 2131363037
                                                val frNativeContainer = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363037) as ConstraintLayout?
                                                if (frNativeContainer != null) {
                                                    missingId = 2131363171
                                                    if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363171) as RelativeLayout?) != null) {
                                                        missingId = 2131363388
                                                        if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363388) as TextView?) != null) {
                                                            missingId = 2131363421
                                                            val tvBtnSmartTV = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363421) as ImageView?
                                                            if (tvBtnSmartTV != null) {
                                                                missingId = 2131363438
                                                                val tvBtnStopCasting = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363438) as TextView?
                                                                if (tvBtnStopCasting != null) {
                                                                    missingId = 2131363449
                                                                    if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363449) as TextView?) != null) {
                                                                        missingId = 2131363466
                                                                        if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363466) as TextView?) != null) {
                                                                            missingId = 2131363566
                                                                            // txtSeekEnd and txtSeekStart are kept as plain
                                                                            // View, so only their presence is checked, not their
                                                                            // class.
                                                                            val txtSeekEnd: View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363566)
                                                                            if (txtSeekEnd != null) {
                                                                                missingId = 2131363568
                                                                                val txtSeekStart: View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363568)
                                                                                if (txtSeekStart != null) {
                                                                                    // Reached only when all sixteen lookups succeed;
                                                                                    // return exits invoke directly, and nine of the
                                                                                    // found views go into the binding along with the
                                                                                    // root.
                                                                                    return ActivityCastBinding(
                                                                                        inflate as ConstraintLayout,
                                                                                        ivBack,
                                                                                        clBottomSheet,
                                                                                        clEditLinkManual,
                                                                                        flCamera,
                                                                                        frNativeContainer,
                                                                                        tvBtnSmartTV,
                                                                                        tvBtnStopCasting,
                                                                                        txtSeekEnd,
                                                                                        txtSeekStart
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Any null lookup falls out of every enclosing if to this point; the message
                    // carries the resource name of missingId, and getResourceName would itself
                    // throw Resources.NotFoundException for an id that is absent from the
                    // resources.
                    throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
            }
        }
    }
}
