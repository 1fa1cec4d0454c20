/*
 * Inflates the compact pro plan dialog and resolves its views once, for the presenter's compact
 * variant. inflate is the only entry: it builds the detached root and hands it to the private
 * constructor, where each property is looked up under that root. It has plan rows, plan cards, a
 * buy button and link texts, but no tick images or best-plan text. Its offer texts use other ids
 * (tvGetSpecialDeal, the SpecDeals texts, tvAnnualYearPrice, tvRenew80Discount), so code written
 * against the full dialog's binding cannot take this one in its place.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.pelvalix.mirroring.cast.tv.R

/** Views of the compact pro plan dialog (SubscriptionDialogPresenter.showCompactProScreenDialog). */
class ProScreenBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Looked up while the constructor runs, in declaration order; a missing id throws
     * NullPointerException from the !! during inflate.
     */
    val contentView: FrameLayout = rootView.findViewById<FrameLayout>(R.id.contentView)!!
    val ivCancel: ImageView = rootView.findViewById<ImageView>(R.id.ivCancel)!!
    val ivProSubScreenLogo: ImageView = rootView.findViewById<ImageView>(R.id.ivProSubScreenLogo)!!
    val tvGetSpecialDeal: TextView = rootView.findViewById<TextView>(R.id.tvGetSpecialDeal)!!
    val clMonthly: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.clMonthly)!!
    val tvMonthlySpecDeals: TextView = rootView.findViewById<TextView>(R.id.tvMonthlySpecDeals)!!
    val tvBuyMonthly: TextView = rootView.findViewById<TextView>(R.id.tvBuyMonthly)!!
    val clAnnual: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.clAnnual)!!
    val tvAnnualYearSpecDeals: TextView = rootView.findViewById<TextView>(R.id.tvAnnualYearSpecDeals)!!
    val tvAnnualYearPrice: TextView = rootView.findViewById<TextView>(R.id.tvAnnualYearPrice)!!
    val tvRenew80Discount: TextView = rootView.findViewById<TextView>(R.id.tvRenew80Discount)!!
    val tvBuyAnnual: TextView = rootView.findViewById<TextView>(R.id.tvBuyAnnual)!!
    val clLifetime: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.clLifetime)!!
    val tvLifetimeSpecDeals: TextView = rootView.findViewById<TextView>(R.id.tvLifetimeSpecDeals)!!
    val tvBuyLifetime: TextView = rootView.findViewById<TextView>(R.id.tvBuyLifetime)!!
    val monthlyPlanCard: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.monthlyPlanCard)!!
    val yearlyPlanCard: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.yearlyPlanCard)!!
    val yearlyOfferLabel: TextView = rootView.findViewById<TextView>(R.id.yearlyOfferLabel)!!
    val yearlyOfferNote: TextView = rootView.findViewById<TextView>(R.id.yearlyOfferNote)!!
    val lifetimePlanCard: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.lifetimePlanCard)!!
    val planDescriptionText: TextView = rootView.findViewById<TextView>(R.id.planDescriptionText)!!
    val tvBuyPurchase: TextView = rootView.findViewById<TextView>(R.id.tvBuyPurchase)!!
    val tvTermsService: TextView = rootView.findViewById<TextView>(R.id.tvTermsService)!!
    val tvPrivacy: TextView = rootView.findViewById<TextView>(R.id.tvPrivacy)!!

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Returns a binding whose root has no parent, so the caller must attach it; a root that is
         * not a ConstraintLayout fails the cast.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProScreenBinding =
            ProScreenBinding(inflater.inflate(R.layout.dialog_pro_screen, null, false) as ConstraintLayout)
    }
}
