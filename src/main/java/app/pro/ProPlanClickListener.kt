/*
 * Serves two click roles, chosen by the constructor. The four-argument form selects a subscription
 * plan in a ProPlanDialogBinding: it writes the plan label to SubscriptionDialogPresenter for
 * PurchaseClickAction to read, and updates the card backgrounds, tick icons, offer texts and
 * description. The three-argument form sets checkYearly to 3 and acts as the submit handler of a
 * rating dialog, sending the user to a feedback mail or the store page depending on the RatingBar
 * value. Fields of the role not chosen stay null and are reached through !!, so running one role's
 * branch on an object built by the other constructor throws NullPointerException.
 */
package app.pro

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.ui.binding.ProPlanDialogBinding
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MainActivity

class ProPlanClickListener : View.OnClickListener {
    private val subscriptionDialogPresenter: SubscriptionDialogPresenter?
    private var binding: ProPlanDialogBinding? = null
    private val activity: BaseActivity?
    private val ratingBar: RatingBar?
    private val mainActivity: MainActivity?
    private val dialog: Dialog?
    private var checkYearly: Int

    /**
     * Plan-selection form. checkYearly should be 0, 1 or 2, since any other value leads onClick
     * into the rating branch, where the null ratingBar throws.
     */
    constructor(
        subscriptionDialogPresenter: SubscriptionDialogPresenter?,
        binding: ProPlanDialogBinding?,
        activity: BaseActivity?,
        checkYearly: Int
    ) {
        this.checkYearly = 0
        this.subscriptionDialogPresenter = subscriptionDialogPresenter
        this.binding = binding
        this.activity = activity
        ratingBar = null
        mainActivity = null
        dialog = null
        this.checkYearly = checkYearly
    }

    /**
     * Rating form. It needs the bar, activity and dialog, all of which onClick dereferences with
     * !!.
     */
    constructor(ratingBar: RatingBar?, mainActivity: MainActivity?, dialog: Dialog?) {
        checkYearly = 3
        subscriptionDialogPresenter = null
        activity = null
        this.ratingBar = ratingBar
        this.mainActivity = mainActivity
        this.dialog = dialog
    }

    /**
     * Each click runs exactly one branch, chosen by checkYearly.
     */
    override fun onClick(view: View) {
        if (checkYearly == 0) {
            subscriptionDialogPresenter!!.planLabel = "Monthly"
            binding!!.yearlyOfferLabel.visibility = View.GONE
            binding!!.yearlyOfferNote.visibility = View.GONE
            val string = activity!!.resources.getString(R.string.text_subscribe_cancel_anytime)
            binding!!.planDescriptionText.text = string
            // The tapped view is taken to be the monthly card. The tick icons follow the card
            // selection so that exactly one plan looks chosen.
            view.setBackgroundResource(R.drawable.bg_selected_subscription)
            binding!!.yearlyPlanCard.setBackgroundResource(R.drawable.bg_unselected_subscription)
            binding!!.lifetimePlanCard.setBackgroundResource(R.drawable.bg_unselected_subscription)
            binding!!.monthlyTick.setImageResource(R.drawable.ic_tick_selected)
            binding!!.yearlyTick.setImageResource(R.drawable.ic_tick_unselected)
            binding!!.lifetimeTick.setImageResource(R.drawable.ic_tick_unselected)
        } else if (checkYearly == 1) {
            subscriptionDialogPresenter!!.planLabel = "Yearly"
            binding!!.yearlyOfferLabel.visibility = View.VISIBLE
            binding!!.yearlyOfferNote.visibility = View.VISIBLE
            val stringY = activity!!.resources.getString(R.string.text_3_day_trial_then_rs)
            binding!!.planDescriptionText.text = stringY
            view.setBackgroundResource(R.drawable.bg_selected_subscription)
            binding!!.monthlyPlanCard.setBackgroundResource(R.drawable.bg_unselected_subscription)
            binding!!.lifetimePlanCard.setBackgroundResource(R.drawable.bg_unselected_subscription)
            binding!!.monthlyTick.setImageResource(R.drawable.ic_tick_unselected)
            binding!!.yearlyTick.setImageResource(R.drawable.ic_tick_selected)
            binding!!.lifetimeTick.setImageResource(R.drawable.ic_tick_unselected)
        } else if (checkYearly == 2) {
            subscriptionDialogPresenter!!.planLabel = "LifeTime"
            binding!!.yearlyOfferLabel.visibility = View.GONE
            binding!!.yearlyOfferNote.visibility = View.GONE
            val stringWATermk = activity!!.resources.getString(R.string.text_subscribe_cancel_anytime)
            binding!!.planDescriptionText.text = stringWATermk
            view.setBackgroundResource(R.drawable.bg_selected_subscription)
            binding!!.monthlyPlanCard.setBackgroundResource(R.drawable.bg_unselected_subscription)
            binding!!.yearlyPlanCard.setBackgroundResource(R.drawable.bg_unselected_subscription)
            binding!!.monthlyTick.setImageResource(R.drawable.ic_tick_unselected)
            binding!!.yearlyTick.setImageResource(R.drawable.ic_tick_unselected)
            binding!!.lifetimeTick.setImageResource(R.drawable.ic_tick_selected)
        } else {
            // Rating dialog: low ratings open a feedback mail, high ratings open the store page
            val bar = ratingBar!!
            val main = mainActivity!!
            val ratingDialog = dialog!!
            // Below one star, a toast asks for a rating and the dialog stays open for another try.
            if (bar.rating < 1.0f) {
                AppUtils.showToast(main, main.resources.getString(R.string.rating_required_message))
            } else if (bar.rating <= 3.0f) {
                val intent = Intent(Intent.ACTION_SEND)
                // Uses ACTION_SEND with a wildcard type, carrying the feedback address from
                // resources and a subject built from the app name.
                intent.type = "*/*"
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(main.resources.getString(R.string.feedback_email))
                )
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    main.resources.getString(R.string.app_name) + " FeedBack"
                )
                // If no app handles the chooser intent, the ActivityNotFoundException becomes a
                // toast, and the dialog is still dismissed below.
                try {
                    main.startActivity(main.createEmailChooser(intent))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(main, "There is no email client installed.", Toast.LENGTH_SHORT).show()
                }
                ratingDialog.dismiss()
            } else {
                val packageName = main.packageName
                // The market scheme opens the Play Store app; if no activity handles it, the same
                // listing opens as a web page.
                try {
                    main.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    )
                } catch (e: ActivityNotFoundException) {
                    main.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                ratingDialog.dismiss()
            }
        }
    }
}
