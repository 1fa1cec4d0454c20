/*
 * Handles taps on the three plan cards of a pro screen binding. Each listener is built for one
 * plan. When clicked, it records that plan's label on the SubscriptionDialogPresenter, where
 * PurchaseClickAction later reads it as planLabel, and restyles the screen. The tapped view gets
 * the selected background and the other two cards get the unselected one, so each listener must be
 * attached to its own plan's card.
 */
package app.pro

import android.view.View
import app.dialog.BaseActivity
import app.ui.binding.ProScreenBinding
import com.pelvalix.mirroring.cast.tv.R

class PlanTabClickListener : View.OnClickListener {

    /**
     * 0 selects monthly, 1 selects yearly, and any other value falls through to lifetime.
     */
    private val checkYearly: Int
    private val binding: ProScreenBinding
    private val subscriptionDialogPresenter: SubscriptionDialogPresenter
    private val activity: BaseActivity


    /**
     * @plan type :  0 for monthly , 1 for yearly, 2 for LifeTime
     */
    constructor(
        SkipListener: SubscriptionDialogPresenter,
        binding: ProScreenBinding,
        activity: BaseActivity,
        checkMonthlyYearly: Int
    ) {
        this.checkYearly = checkMonthlyYearly
        this.binding = binding
        this.activity = activity
        this.subscriptionDialogPresenter = SkipListener
    }

    override fun onClick(view: View) {
        if (checkYearly == 0) {
            subscriptionDialogPresenter.planLabel = "Monthly"
            binding.yearlyOfferLabel.visibility = View.GONE
            binding.yearlyOfferNote.visibility = View.GONE
            val string = activity.resources.getString(R.string.text_subscribe_cancel_anytime)
            binding.planDescriptionText.text = string
            view.setBackgroundResource(R.drawable.bg_plan_selected)
            binding.yearlyPlanCard.setBackgroundResource(R.drawable.bg_plan_unselected)
            binding.lifetimePlanCard.setBackgroundResource(R.drawable.bg_plan_unselected)

        } else if (checkYearly == 1) {
            subscriptionDialogPresenter.planLabel = "Yearly"
            // Only the yearly plan shows the offer label and note, with trial wording in the
            // description; the other two plans hide them and show the cancel-anytime text.
            binding.yearlyOfferLabel.visibility = View.VISIBLE
            binding.yearlyOfferNote.visibility = View.VISIBLE
            val stringY = activity.resources.getString(R.string.text_3_day_trial_then_rs)
            binding.planDescriptionText.text = stringY
            view.setBackgroundResource(R.drawable.bg_plan_selected)
            binding.monthlyPlanCard.setBackgroundResource(R.drawable.bg_plan_unselected)
            binding.lifetimePlanCard.setBackgroundResource(R.drawable.bg_plan_unselected)

        } else {
            // Reached for 2 and also for any value other than 0 or 1.
            subscriptionDialogPresenter.planLabel = "LifeTime"
            binding.yearlyOfferLabel.visibility = View.GONE
            binding.yearlyOfferNote.visibility = View.GONE
            val stringWATermk = activity.resources.getString(R.string.text_subscribe_cancel_anytime)
            binding.planDescriptionText.text = stringWATermk
            view.setBackgroundResource(R.drawable.bg_plan_selected)
            binding.monthlyPlanCard.setBackgroundResource(R.drawable.bg_plan_unselected)
            binding.yearlyPlanCard.setBackgroundResource(R.drawable.bg_plan_unselected)

        }

    }

}
