/*
 * Binds any layout that carries the shared feature_ views, since inflate takes the layout id as an
 * argument instead of fixing one. Every property is looked up once during construction, while
 * button finds per-screen views on demand.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.pelvalix.mirroring.cast.tv.R

/**
 * Views of the two feature screens that home opens (CastingScreen, MirroringScreen): the banner
 * and premium areas, the loading overlay, the cast list popup and the buttons of each screen
 * (looked up by id with button()).
 */
class FeatureScreenBinding(private val rootView: ConstraintLayout) : ViewBinding {
    val constraintLayout: ConstraintLayout = rootView
    /**
     * The !! throws a NullPointerException at the first feature_ id the passed layout lacks, so
     * every layout given to inflate must contain all of them.
     */
    val frameLayout: View = rootView.findViewById<View>(R.id.feature_frame)!!
    val adContainer: View = rootView.findViewById<View>(R.id.feature_ad_container)!!
    val premiumBadge: View = rootView.findViewById<View>(R.id.feature_premium_badge)!!
    val upgradeIcon: View = rootView.findViewById<View>(R.id.feature_upgrade_icon)!!
    val loadingContainer: View = rootView.findViewById<View>(R.id.feature_loading_container)!!
    val loadingLayout: View = rootView.findViewById<View>(R.id.feature_loading_layout)!!
    val loadingView: View = rootView.findViewById<View>(R.id.feature_loading_view)!!
    val view: View = rootView.findViewById<View>(R.id.feature_overlay)!!
    val listCasting: View = rootView.findViewById<View>(R.id.feature_list_casting)!!

    /**
     * Searches the tree on every call, and throws through !! when the id is not in this layout.
     */
    fun button(id: Int): View = rootView.findViewById<View>(id)!!

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, layout: Int): FeatureScreenBinding =
            FeatureScreenBinding(inflater.inflate(layout, null, false) as ConstraintLayout)
    }
}
