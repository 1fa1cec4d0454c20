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
    val contentView: FrameLayout = rootView.findViewById(R.id.contentView)
    val ivCancel: ImageView = rootView.findViewById(R.id.ivCancel)
    val ivProSubScreenLogo: ImageView = rootView.findViewById(R.id.ivProSubScreenLogo)
    val tvGetSpecialDeals: TextView = rootView.findViewById(R.id.tvGetSpecialDeals)
    val tvBestPlan: TextView = rootView.findViewById(R.id.tvBestPlan)
    val clMonthly: ConstraintLayout = rootView.findViewById(R.id.clMonthly)
    val tvMonthlySpecCalc: TextView = rootView.findViewById(R.id.tvMonthlySpecCalc)
    val tvBuyMonthly: TextView = rootView.findViewById(R.id.tvBuyMonthly)
    val clAnnual: ConstraintLayout = rootView.findViewById(R.id.clAnnual)
    val tvAnnualSpecCalc: TextView = rootView.findViewById(R.id.tvAnnualSpecCalc)
    val tvAnnualPrice: TextView = rootView.findViewById(R.id.tvAnnualPrice)
    val tvBuyAnnual: TextView = rootView.findViewById(R.id.tvBuyAnnual)
    val clLifetime: ConstraintLayout = rootView.findViewById(R.id.clLifetime)
    val tvLifetimeSpecCalc: TextView = rootView.findViewById(R.id.tvLifetimeSpecCalc)
    val tvBuyLifetime: TextView = rootView.findViewById(R.id.tvBuyLifetime)
    val monthlyPlanCard: ConstraintLayout = rootView.findViewById(R.id.monthlyPlanCard)
    val monthlyTick: ImageView = rootView.findViewById(R.id.monthlyTick)
    val yearlyPlanCard: ConstraintLayout = rootView.findViewById(R.id.yearlyPlanCard)
    val yearlyTick: ImageView = rootView.findViewById(R.id.yearlyTick)
    val yearlyOfferLabel: TextView = rootView.findViewById(R.id.yearlyOfferLabel)
    val yearlyOfferNote: TextView = rootView.findViewById(R.id.yearlyOfferNote)
    val lifetimePlanCard: ConstraintLayout = rootView.findViewById(R.id.lifetimePlanCard)
    val lifetimeTick: ImageView = rootView.findViewById(R.id.lifetimeTick)
    val planDescriptionText: TextView = rootView.findViewById(R.id.planDescriptionText)
    val tvBuyPurchase: TextView = rootView.findViewById(R.id.tvBuyPurchase)
    val tvTermsService: TextView = rootView.findViewById(R.id.tvTermsService)
    val tvPrivacy: TextView = rootView.findViewById(R.id.tvPrivacy)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProPlanDialogBinding =
            ProPlanDialogBinding(inflater.inflate(R.layout.dialog_pro_plan, null, false) as ConstraintLayout)
    }
}
