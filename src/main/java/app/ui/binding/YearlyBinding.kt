/*
 * Inflates the yearly offer dialog and resolves its views once, when the private constructor runs
 * on the root that inflate builds. Every lookup uses a yearly-prefixed id and ends in !!, so a
 * missing view fails at inflate rather than when the dialog uses it.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.pelvalix.mirroring.cast.tv.R

/** Views of the yearly offer dialog (YearlyPlanDialog); contentView holds the close icon, shown after a delay. */
class YearlyBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val contentView: FrameLayout = rootView.findViewById<FrameLayout>(R.id.yearlyContentView)!!
    val closeIcon: ImageView = rootView.findViewById<ImageView>(R.id.yearlyCloseIcon)!!
    val planImage: ImageView = rootView.findViewById<ImageView>(R.id.yearlyPlanImage)!!
    val offLabel: TextView = rootView.findViewById<TextView>(R.id.yearlyOffLabel)!!
    val priceText: TextView = rootView.findViewById<TextView>(R.id.yearlyPriceText)!!
    val oldRegPriceText: TextView = rootView.findViewById<TextView>(R.id.yearlyOldRegPriceText)!!
    /**
     * yearlyPlan holds the view with id yearlyPlanButton.
     */
    val yearlyPlan: TextView = rootView.findViewById<TextView>(R.id.yearlyPlanButton)!!

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The root is returned detached, for the dialog to set as its content view.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): YearlyBinding =
            YearlyBinding(inflater.inflate(R.layout.dialog_yearly_offer, null, false) as ConstraintLayout)
    }
}
