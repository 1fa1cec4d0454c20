/*
 * One click handler serves several PremiumDialogThird views, and action picks the behavior. 0
 * closes the dialog and reports success with its subscriptionType. 1, 2 and 3 select the monthly,
 * yearly or lifetime plan. 4 opens the privacy policy, and any other value opens the terms.
 */
package app.pro

import android.view.View
import app.events.AppEventHolder
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird

class PlanClickListener(
    private val dialog: PremiumDialogThird,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.finish()
                val callback = AppEventHolder.listener
                callback?.invoke(true, dialog.subscriptionType)
            }

            1 -> {
                // Selecting a plan gives the clicked view the highlighted background and resets
                // the other two plan layouts, so the view passed in should be the matching plan
                // layout. Monthly shows the lifetime label text and hides the promo.
                dialog.defaultPlanLabel = "Monthly"
                v.setBackgroundResource(R.drawable.ic_btn_2_premium)
                dialog.binding?.annualPlanLayout?.setBackgroundResource(R.drawable.primary_btn_1_black)
                dialog.binding?.lifetimePlanLayout?.setBackgroundResource(R.drawable.primary_btn_1_black)
                dialog.binding?.trialText?.text = dialog.getString(R.string.lifetime_plan_label)
                dialog.binding?.promoView?.visibility = View.GONE
            }

            2 -> {
                // Yearly is the only plan that shows the promo view and uses the validity label.
                dialog.defaultPlanLabel = "Yearly"
                v.setBackgroundResource(R.drawable.ic_btn_2_premium)
                dialog.binding?.monthlyPlanLayout?.setBackgroundResource(R.drawable.primary_btn_1_black)
                dialog.binding?.lifetimePlanLayout?.setBackgroundResource(R.drawable.primary_btn_1_black)
                dialog.binding?.trialText?.text = dialog.getString(R.string.yearly_plan_label_validity)
                dialog.binding?.promoView?.visibility = View.VISIBLE
            }

            3 -> {
                dialog.defaultPlanLabel = "Lifetime"
                v.setBackgroundResource(R.drawable.ic_btn_2_premium)
                dialog.binding?.annualPlanLayout?.setBackgroundResource(R.drawable.primary_btn_1_black)
                dialog.binding?.monthlyPlanLayout?.setBackgroundResource(R.drawable.primary_btn_1_black)
                dialog.binding?.trialText?.text = dialog.getString(R.string.lifetime_plan_label)
                dialog.binding?.promoView?.visibility = View.GONE
            }

            // Any action other than 0 to 4, such as 5 or -1, opens the terms of use.
            4 -> AppUtils.openPrivacyPolicy(dialog)
            else -> AppUtils.openTermsOfUse(dialog)
        }
    }
}
