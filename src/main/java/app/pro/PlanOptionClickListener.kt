/*
 * Plan-picker click handler for a TabbedPagerBinding screen. Index 0, 1 or any other value stores
 * "Monthly", "Yearly" or "LifeTime" in the BillingUiCallback. It highlights the clicked view and
 * resets two of bottomBar, rootLayout and headerLayout, leaving a different one alone for each
 * plan.
 */
package app.pro

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.TabbedPagerBinding
import com.pelvalix.mirroring.cast.tv.R

class PlanOptionClickListener(
    private val handler: BillingUiCallback,
    private val binding: TabbedPagerBinding,
    private val activity: AppCompatActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                handler.selectedPlan = "Monthly"
                v.setBackgroundResource(R.drawable.ic_btn_2)
                // The monthly branch leaves bottomBar untouched, the yearly branch rootLayout and
                // the lifetime branch headerLayout.
                binding.rootLayout.setBackgroundResource(R.drawable.primary_btn_1)
                binding.headerLayout.setBackgroundResource(R.drawable.primary_btn_1)
                (binding.overlayView as TextView).text = activity.resources.getString(R.string.lifetime_plan_label)
                (binding.emptyView as TextView).visibility = View.GONE
            }

            // overlayView and emptyView are cast to TextView, so these casts throw if the binding
            // holds other view types. emptyView is shown only for the yearly plan.
            1 -> {
                handler.selectedPlan = "Yearly"
                v.setBackgroundResource(R.drawable.ic_btn_2)
                binding.bottomBar.setBackgroundResource(R.drawable.primary_btn_1)
                binding.headerLayout.setBackgroundResource(R.drawable.primary_btn_1)
                (binding.overlayView as TextView).text = activity.resources.getString(R.string.yearly_plan_label_validity)
                (binding.emptyView as TextView).visibility = View.VISIBLE
            }

            else -> {
                // Any index other than 0 or 1 lands here. The value is spelled "LifeTime", so code
                // comparing selectedPlan must use this exact spelling.
                handler.selectedPlan = "LifeTime"
                v.setBackgroundResource(R.drawable.ic_btn_2)
                binding.bottomBar.setBackgroundResource(R.drawable.primary_btn_1)
                binding.rootLayout.setBackgroundResource(R.drawable.primary_btn_1)
                (binding.overlayView as TextView).text = activity.resources.getString(R.string.lifetime_plan_label)
                (binding.emptyView as TextView).visibility = View.GONE
            }
        }
    }
}
