/*
 * Shows a full-screen, non-cancelable yearly offer dialog and is the InAppPurchaseListener2 of its
 * own BillingManager. The second-annual SKU callback stores details in skuDetails. The plan
 * button's ProDialogAction later reads that field to launch the purchase, so a tap before the
 * callback arrives takes its error path. showYearlyDialog fills in prices from saved preferences,
 * computes the discount label, wires up the buttons and observes ConnectionStatusHolder.status.
 * onSubscribed marks the app as purchased but closes the dialog only for the plain annual product
 * id.
 */
package app.pro

import app.dialog.BaseActivity
import app.listeners.ViewClickListener
import app.callbacks2.DeferredActionRunnable
import app.callbacks2.PurchaseObserver
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.prefs.ThrottledClickListener
import app.ui.binding.YearlyBinding
import crashlytics.SettingsJsonTransform

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils

import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.pelvalix.mirroring.cast.tv.R

class YearlyPlanDialog(activity: BaseActivity) : InAppPurchaseListener2 {
    var skuDetails: SkuDetails? = null
    var prefs = PremiumPrefs.getInstance(activity)
    val presenter = BillingManager(activity, this)
    val dialog = Dialog(activity)

    init {
        AppUtils.logFirebaseEvent(activity, "pro_dialog_yearly")
    }

    fun showYearlyDialog(activity: BaseActivity, count: Int, dismiss: Boolean, isMain: Boolean) {
        val binding = YearlyBinding.inflate(activity.layoutInflater)
        prefs = PremiumPrefs.getInstance(activity)
        AppUtils.logFirebaseEvent(activity, "pro_Dialog_" + activity.javaClass.simpleName)
        try {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
        try {
            // Must come before setContentView, or Android throws and the outer catch skips showing
            // the dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            try {
                dialog.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            } catch (ignored: Exception) {
            }
            // Runs the deferred action on the main thread after 1.5 seconds.
            Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(binding, 9), 1500)
            Glide.with(activity).load(R.drawable.pro_intr).into(binding.planImage)
            binding.yearlyPlan.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.scale
                )
            )
            // The price text is replaced only when a second-annual price is stored; an empty or
            // missing value leaves the layout's default text.
            if (!TextUtils.isEmpty(
                    if (prefs != null) {
                        PremiumPrefs.prefs.getString(
                            "setAnnuallyPriceSecond",
                            ""
                        )

                    } else {
                        null
                    }
                )
            ) {
                binding.priceText.text = (if (prefs != null) {
                    PremiumPrefs.prefs.getString("setAnnuallyPriceSecond", "")
                } else {
                    null
                }).toString()
            }
            // Copies priceText's paint flags and adds strike-through, so any other flags that
            // oldRegPriceText had are replaced.
            binding.oldRegPriceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            if (!TextUtils.isEmpty(if (prefs != null) {
                    PremiumPrefs.getAnnuallyPrice()
                } else {
                    null
                })
            ) {
                // Wraps the regular price in parentheses; a stored "$49.99" shows as "($49.99)".
                binding.oldRegPriceText.text = "(${
                    if (prefs != null) {
                        PremiumPrefs.getAnnuallyPrice()
                    } else {
                        null
                    }
                })"
            }

            // If prefs is null this throws. The outer catch prints the trace, and the dialog is
            // never shown.
            prefs!!
            val regularPrice: String = PremiumPrefs.getAnnuallyPrice()
            prefs!!
            // Throws if getString returns null, which ends setup the same way.
            val promoPrice: String = PremiumPrefs.prefs.getString("setAnnuallyPriceSecond", "")!!
            val discounted = SettingsJsonTransform.discountPercent(regularPrice, promoPrice)
            // A result of zero or below shows the best-offer string; a result of 40 shows "40%
            // OFF". The percentage is computed a second time for the label.
            if (discounted <= 0) {
                binding.offLabel.text = activity.getString(R.string.best_offer)
            } else {
                binding.offLabel.text =
                    SettingsJsonTransform.discountPercent(regularPrice, promoPrice).toString() + "% OFF"
            }
            binding.closeIcon.setOnClickListener(ViewClickListener(13, activity, this))
            // The action reads presenter, dialog and skuDetails from this object when it is
            // clicked, not when it is built.
            binding.yearlyPlan.setOnClickListener(ThrottledClickListener(ProDialogAction(activity, this)))
            dialog.show()
            // Set after show, so back presses and outside taps cannot close the dialog; only the
            // close icon's listener can.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Each call adds another observer, which is tied to the activity's lifecycle.
            ConnectionStatusHolder.status.observe(
                activity,
                PurchaseObserver(this, 13)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMonthlyPlan(skuDetails: SkuDetails?) {
    }

    override fun onWeeklyPlan(skuDetails: SkuDetails?) {
    }

    override fun onAnnuallyPlanSecond(skuDetails: SkuDetails?) {
        // The only plan callback that keeps its details; ProDialogAction buys with this SKU.
        this.skuDetails = skuDetails
    }


    override fun onAnnuallyNoTrialPlan(skuDetails: SkuDetails?) {

    }

    override fun onAnnuallyPlan(skuDetails: SkuDetails?) {

    }

    override fun onSubscribed(subscriptionType: String) {
        if (prefs != null) {
            PremiumPrefs.setAppPurchased(true)

        }
        // Any other subscriptionType sets the purchased flag but leaves the dialog open.
        if (subscriptionType == "screen_mirroring_annually") {
            dialog.dismiss()
        }

    }


    override fun onUnsubscribed() {
        if (prefs != null) {
            PremiumPrefs.setAppPurchased(false)
        }
    }
}
