/*
 * Wraps the home screen's views, most of which arrive already found through the constructor and
 * are republished under new property names. Each property takes the parameter at the same
 * position, so the argument order BindingInflater uses alone decides which view each name holds.
 * The premium texts, badge and banner placeholder are instead looked up under root while the
 * object is built, in declaration order.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.pelvalix.mirroring.cast.tv.R

/**
 * The home screen (layout content_main): the drawer with its items and pro card, and the content
 * (InnerLayoutBinding). BindingInflater builds it; the post-purchase texts are looked up here.
 */
class MainLayoutBinding(
    root: DrawerLayout,
    root1: DrawerLayout,
    btnMenu: ImageView,
    drawerBottomPro: ConstraintLayout,
    drawerItemAppLanguage: ConstraintLayout,
    drawerItemChecking: ConstraintLayout,
    drawerItemHelp: ConstraintLayout,
    drawerItemPrivacy: ConstraintLayout,
    drawerItemRate: ConstraintLayout,
    drawerItemShare: ConstraintLayout,
    l_include_appbar: InnerLayoutBinding,
    txtTitle: TextView,
    txt_chk: TextView,
    txt_item_help: TextView,
    txt_item_privacy: TextView,
    clVoteUs: ConstraintLayout,
) : ViewBinding {
    /**
     * rootView comes from root and drawerLayout from root1. These are separate parameters, so they
     * may be different views, and getRoot always returns the first one.
     */
    private val rootView: DrawerLayout = root
    val drawerLayout: DrawerLayout = root1
    val content: InnerLayoutBinding = l_include_appbar
    val navPrivacyPolicy: View = btnMenu
    val proCard: View = drawerBottomPro
    val navLanguage: View = drawerItemAppLanguage
    val navShareApp: View = drawerItemChecking
    val navRateUs: View = drawerItemHelp
    val navHome: View = drawerItemPrivacy
    val navFeedback: View = drawerItemRate
    val navHowToUse: View = drawerItemShare
    val navMoreApps: View = clVoteUs
    val proTitle: TextView = txtTitle
    val proSubtitle: TextView = txt_chk
    val proButtonText: TextView = txt_item_help
    val versionText: TextView = txt_item_privacy
    /**
     * The !! throws at the first id absent from root's tree, so the binding cannot be built for a
     * layout without all the premium views and the banner placeholder.
     */
    val premiumTitle: TextView = root.findViewById<TextView>(R.id.premium_title)!!
    /** The banner's loading placeholder; hidden when no banner comes (CallbackDispatcher id 8). */
    val loadingLayout: LoadingLayoutBinding = LoadingLayoutBinding(
        root.findViewById<View>(R.id.home_banner_loading_view)!!,
        root.findViewById<View>(R.id.home_banner_loading_container)!!,
    )
    val premiumSubtitle: TextView = root.findViewById<TextView>(R.id.premium_subtitle)!!
    val premiumDescription: TextView = root.findViewById<TextView>(R.id.premium_description)!!
    val premiumBadge: View = root.findViewById<View>(R.id.premium_badge)!!

    override fun getRoot(): DrawerLayout = rootView
}
