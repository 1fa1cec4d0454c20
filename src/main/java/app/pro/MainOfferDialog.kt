/*
 * Shows a full-screen, non-cancelable offer dialog and acts as the AdPresenter for its own
 * BillingManager, which is built with this object at construction. The manager's callbacks store
 * SKU details in skuDetails and switch the purchased-forever flag through enableAds and
 * disableAds. showMainOfferDialog inflates the layout and hands this dialog to shared listener
 * classes for the close and plan buttons. It then shows the dialog and starts observing
 * ConnectionStatusHolder.status with the activity as owner.
 */
package app.pro

import app.dialog.BaseActivity
import app.listeners.ViewClickListener
import app.callbacks2.DeferredActionRunnable
import app.callbacks2.PurchaseObserver
import app.adapters.ActionClickListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.ui.binding.MainOfferBinding

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils

import com.android.billingclient.api.SkuDetails
import com.pelvalix.mirroring.cast.tv.R

class MainOfferDialog(activity: BaseActivity) : AdPresenter {
    @JvmField var skuDetails: SkuDetails? = null
    var prefs = PremiumPrefs.getInstance(activity)
    val presenter = BillingManager(activity, this)
    val dialog = Dialog(activity)

    init {
        AppUtils.logFirebaseEvent(activity, "pro_dialog_yearly")
    }

    fun showMainOfferDialog(activity: BaseActivity, count: Int, dismiss: Boolean, isMain: Boolean) {
        val binding = MainOfferBinding.inflate(activity.layoutInflater)
        // Re-reads the preferences instance on every show, so prefs follows the activity passed
        // here, not the one from construction.
        prefs = PremiumPrefs.getInstance(activity)
        AppUtils.logFirebaseEvent(activity,"pro_Dialog_offer_main")
        try {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
        try {
            // Android requires requestWindowFeature before setContentView, otherwise it throws;
            // the outer catch would then skip the rest of setup.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            try {
                // Set after setContentView so the content fills the whole screen instead of the
                // default dialog size.
                dialog.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            } catch (ignored: Exception) {
            }
            // Runs the deferred action on the main thread 1.5 seconds after setup, whether or not
            // the dialog is still showing by then.
            Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(binding, 8), 1500)


            binding.yearlyPlan.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.scale))




            binding.closeButton.setOnClickListener(ViewClickListener(12, activity, this))

            binding.yearlyPlan.setOnClickListener(ActionClickListener(activity, this, 10, 1))
            dialog.show()
            // Back presses and outside touches no longer close the dialog, so closing depends on
            // the close button's listener.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Each call to this method registers one more observer on the same status.
            ConnectionStatusHolder.status.observe(
                activity,
                PurchaseObserver(this, 12)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }




    }

    override fun disableAds() {
        // The flag is written through static PremiumPrefs; prefs only decides whether the write
        // happens. disableAds clears the purchased-forever flag and enableAds sets it.
        if (prefs != null) {
            PremiumPrefs.setAppPurchasedForever(false)
        }
    }


    override fun enableAds() {
        if (prefs != null) {
            PremiumPrefs.setAppPurchasedForever(true)
        }

    }

    override fun setSkuDetails(skuDetails: SkuDetails) {
        this.skuDetails = skuDetails
    }
}
