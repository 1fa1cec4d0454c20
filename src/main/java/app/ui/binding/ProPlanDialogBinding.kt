/*
 * Inflates the full pro plan dialog's layout and resolves all its views once, so the presenter and
 * plan listeners can read them as properties. The only way in is the companion's inflate, which
 * builds the root with no parent and passes it to the private constructor. Each property then
 * looks up its id under that root during construction. Both the plan rows (clMonthly, clAnnual,
 * clLifetime with their buy texts) and the plan cards with their tick images are resolved, along
 * with the shared buy button and the two link texts.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.pelvalix.mirroring.cast.tv.R

/** Views of the full pro plan dialog (SubscriptionDialogPresenter.showProScreenDialog) and its plan listeners. */
class ProPlanDialogBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Property initializers run in declaration order inside the constructor, so any id missing
     * from dialog_pro_plan fails here with a NullPointerException from the !!, at inflate time,
     * rather than later when a listener touches the view.
     */
    val contentView: FrameLayout = rootView.findViewById<FrameLayout>(R.id.contentView)!!
    val ivCancel: ImageView = rootView.findViewById<ImageView>(R.id.ivCancel)!!
    val ivProSubScreenLogo: ImageView = rootView.findViewById<ImageView>(R.id.ivProSubScreenLogo)!!
    val tvGetSpecialDeals: TextView = rootView.findViewById<TextView>(R.id.tvGetSpecialDeals)!!
    val tvBestPlan: TextView = rootView.findViewById<TextView>(R.id.tvBestPlan)!!
    val clMonthly: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.clMonthly)!!
    val tvMonthlySpecCalc: TextView = rootView.findViewById<TextView>(R.id.tvMonthlySpecCalc)!!
    val tvBuyMonthly: TextView = rootView.findViewById<TextView>(R.id.tvBuyMonthly)!!
    val clAnnual: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.clAnnual)!!
    val tvAnnualSpecCalc: TextView = rootView.findViewById<TextView>(R.id.tvAnnualSpecCalc)!!
    val tvAnnualPrice: TextView = rootView.findViewById<TextView>(R.id.tvAnnualPrice)!!
    val tvBuyAnnual: TextView = rootView.findViewById<TextView>(R.id.tvBuyAnnual)!!
    val clLifetime: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.clLifetime)!!
    val tvLifetimeSpecCalc: TextView = rootView.findViewById<TextView>(R.id.tvLifetimeSpecCalc)!!
    val tvBuyLifetime: TextView = rootView.findViewById<TextView>(R.id.tvBuyLifetime)!!
    val monthlyPlanCard: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.monthlyPlanCard)!!
    val monthlyTick: ImageView = rootView.findViewById<ImageView>(R.id.monthlyTick)!!
    val yearlyPlanCard: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.yearlyPlanCard)!!
    val yearlyTick: ImageView = rootView.findViewById<ImageView>(R.id.yearlyTick)!!
    val yearlyOfferLabel: TextView = rootView.findViewById<TextView>(R.id.yearlyOfferLabel)!!
    val yearlyOfferNote: TextView = rootView.findViewById<TextView>(R.id.yearlyOfferNote)!!
    val lifetimePlanCard: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.lifetimePlanCard)!!
    val lifetimeTick: ImageView = rootView.findViewById<ImageView>(R.id.lifetimeTick)!!
    val planDescriptionText: TextView = rootView.findViewById<TextView>(R.id.planDescriptionText)!!
    val tvBuyPurchase: TextView = rootView.findViewById<TextView>(R.id.tvBuyPurchase)!!
    val tvTermsService: TextView = rootView.findViewById<TextView>(R.id.tvTermsService)!!
    val tvPrivacy: TextView = rootView.findViewById<TextView>(R.id.tvPrivacy)!!

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Inflates with no parent and attachToRoot false, so the root comes back detached for the
         * dialog to set as its content. The cast fails with ClassCastException if the layout's
         * root is not a ConstraintLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProPlanDialogBinding =
            ProPlanDialogBinding(inflater.inflate(R.layout.dialog_pro_plan, null, false) as ConstraintLayout)
    }
}
