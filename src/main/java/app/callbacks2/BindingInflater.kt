package app.callbacks2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.navigation.NavigationHelper
import app.ui.binding.InnerLayoutBinding
import app.ui.binding.MainLayoutBinding
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.bumptech.glide.d_2
import com.pelvalix.mirroring.cast.tv.activities.MainActivity

// id 0 inflates the main layout binding; any other id handles the pro icon click.
class BindingInflater(val ic: MainActivity, val id: Int) : Function0<Any> {
    /**
     * Returns Any, so callers must cast: the id 0 path yields a MainLayoutBinding and every other
     * id yields Unit. The work runs on each invoke and is never cached, so calling it twice with
     * id 0 inflates a second, separate view tree.
     */
    override fun invoke(): Any {

        // Declared to return Nothing, so each "?: missingId(...)" below narrows a nullable lookup
        // to a non-null view. The message carries the resource name so a failed lookup can be
        // traced to its layout entry.
        fun missingId(parent: View, id: Int): Nothing {
            // getResourceName is resolved against the parent's resources, and it throws
            // Resources.NotFoundException itself if the id is not a known resource.
            throw NullPointerException(
                "Missing required view with ID: ${parent.resources.getResourceName(id)}"
            )
        }

        // Any nonzero id takes this branch, not just one value. Only exactly 0 builds the binding.
        return if (id!=0) {

            // The event is logged before the subscription check, so it is recorded even when no
            // screen opens.
            AppUtils.logFirebaseEvent(ic, "top_pro_icon_main")

            // With a null subscription the click is silently ignored apart from the event logged
            // above.
            if (ic.subscription != null){
                NavigationHelper.openScreen(ic,
                    PremiumPrefs.secondPro,
                    false,
                    false
                )
            }
            // Gives the branch an explicit value so the if-expression still satisfies the Any
            // return type.
            Unit
        }else{
            // Inflated with no parent and attachToRoot false. The tree is returned detached and is
            // not added to any window here, so the caller must set it as content. The cast throws
            // ClassCastException if the layout's root is not a DrawerLayout.
            val root1: DrawerLayout = ic.layoutInflater.inflate((2131558453), null, false) as DrawerLayout
            // root1, view and drawerLayout all refer to the same object. Both casts always succeed
            // once the one above has.
            val view = root1 as android.view.View
            val drawerLayout: DrawerLayout =
                view as androidx.drawerlayout.widget.DrawerLayout
                // A "Type?" cast lets a missing view pass through as null into missingId. A view
                // of the wrong type throws ClassCastException here instead of the
                // NullPointerException from missingId.
                val btnMenu = d_2.A((2131362462), drawerLayout) as android.widget.ImageView? ?: missingId(
                    drawerLayout, (2131362462)
                )
                // The result is discarded, but the lookup still acts as a presence and type check.
                // The binding is never built unless every listed view exists with the expected
                // class. Removing such a line drops that guarantee.
                d_2.A((2131362537), drawerLayout) as ImageView? ?: missingId(
                    drawerLayout, (2131362537)
                )
                d_2.A((2131362547), drawerLayout) as ImageView? ?: missingId(drawerLayout,
                    (2131362547)
                )
                d_2.A((2131362565), drawerLayout) as ImageView? ?: missingId(drawerLayout,
                    (2131362565))
                d_2.A((2131362571), drawerLayout) as ImageView? ?: missingId(drawerLayout,
                    (2131362571))
                d_2.A((2131362573), drawerLayout) as ImageView? ?: missingId(drawerLayout,
                    (2131362573))
                d_2.A((2131362582), drawerLayout) as ImageView? ?: missingId(drawerLayout,
                    (2131362582))
                d_2.A((2131362604), drawerLayout) as TextView? ?: missingId(drawerLayout,
                    (2131362604))
                d_2.A((2131362605), drawerLayout) as ImageView? ?: missingId(drawerLayout,
                    (2131362605))
                val drawerBottomPro = d_2.A((2131362606), drawerLayout) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362606)
                )
                val drawerItemAppLanguage = d_2.A((2131362610), drawerLayout) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362610)
                )
                val drawerItemChecking = d_2.A((2131362611), drawerLayout) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362611)
                )
                val drawerItemHelp = d_2.A((2131362612), drawerLayout) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362612)
                )
                val drawerItemPrivacy = d_2.A((2131362613), drawerLayout) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362613)
                )
                val drawerItemRate = d_2.A((2131362614), drawerLayout) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362614)
                )
                val drawerItemShare = d_2.A((2131362615), drawerLayout) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362615)
                )
                // Not cast at lookup, so it stays a plain View until the check below. Every lookup
                // from here down to the final cast passes "included" as the parent, not
                // drawerLayout. A missing view is therefore reported against the included
                // container.
                val included = d_2.A((2131362675), drawerLayout) ?: missingId(
                    drawerLayout, (2131362675)
                )
                    // The checks run in source order and stop at the first failure. Only the first
                    // missing id is ever reported, even if several are absent.
                    val SelectAudioPro = d_2.A((2131361889), included) as android.widget.LinearLayout? ?: missingId(
                        included, (2131361889)
                    )
                    d_2.A((2131361891), included) as com.facebook.shimmer.ShimmerFrameLayout? ?: missingId(
                        included, (2131361891)
                    )
                    val SpeedPro = d_2.A((2131362028), included) as android.widget.LinearLayout? ?: missingId(
                        included, (2131362028)
                    )
                    // No cast is applied, so any View type is accepted here. The same holds for
                    // the txt_Aspect lookups below.
                    val animate360_3_3 = d_2.A((2131362056), included) ?: missingId(
                        included, (2131362056)
                    )
                    val btnProHome = d_2.A((2131362095), included) as androidx.appcompat.widget.AppCompatButton? ?: missingId(
                        included, (2131362095)
                    )
                    d_2.A((2131362137), included) as android.widget.LinearLayout? ?: missingId(
                        included, (2131362137)
                    )
                    val cl_Aspect_1_1_2 = d_2.A((2131362138), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362138)
                    )
                    val cl_Aspect_1_1_4 = d_2.A((2131362139), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362139)
                    )
                    d_2.A((2131362140), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362140)
                    )
                    val cl_Aspect_2 = d_2.A((2131362142), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362142)
                    )
                    d_2.A((2131362143), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362143)
                    )
                    d_2.A((2131362147), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362147)
                    )
                    val cl_Aspect_3_2 = d_2.A((2131362150), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362150)
                    )
                    val cl_Aspect_4 = d_2.A((2131362151), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362151)
                    )
                    d_2.A((2131362154), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362154)
                    )
                    val cl_Aspect_5_2 = d_2.A((2131362155), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362155)
                    )
                    val cl_Aspect_9_16 = d_2.A((2131362157), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362157)
                    )
                    d_2.A((2131362165), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362165)
                    )
                    d_2.A((2131362293), included) as android.widget.LinearLayout? ?: missingId(
                        included, (2131362293)
                    )
                    val DeviceInfoPro = d_2.A((2131362294), included) as android.widget.RelativeLayout? ?: missingId(
                        included, (2131362294)
                    )
                    val img360_3_3 = d_2.A((2131362443), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362443)
                    )
                    d_2.A((2131362478), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362478)
                    )
                    d_2.A((2131362479), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362479)
                    )
                    d_2.A((2131362500), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362500)
                    )
                    d_2.A((2131362522), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362522)
                    )
                    d_2.A((2131362523), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362523)
                    )
                    d_2.A((2131362527), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362527)
                    )
                    d_2.A((2131362528), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362528)
                    )
                    val homeIcon = d_2.A((2131362530), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362530)
                    )
                    d_2.A((2131362542), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362542)
                    )
                    d_2.A((2131362548), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362548)
                    )
                    d_2.A((2131362557), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362557)
                    )
                    d_2.A((2131362562), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362562)
                    )
                    d_2.A((2131362563), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362563)
                    )
                    val img_Aspect_1_1_2 = d_2.A((2131362570), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362570)
                    )
                    val img_Aspect_1_1_4 = d_2.A((2131362572), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362572)
                    )
                    d_2.A((2131362575), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362575)
                    )
                    d_2.A((2131362586), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362586)
                    )
                    d_2.A((2131362587), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362587)
                    )
                    d_2.A((2131362591), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362591)
                    )
                    d_2.A((2131362592), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362592)
                    )
                    d_2.A((2131362593), included) as android.widget.ImageView? ?: missingId(
                        included, (2131362593)
                    )
                    d_2.A((2131362664), included) as android.widget.TextView? ?: missingId(
                        included, (2131362664)
                    )
                    val l_native_ad_layout_home = d_2.A((2131363041), included) as android.widget.FrameLayout? ?: missingId(
                        included, (2131363041)
                    )
                    val btnOpenFilesHome = d_2.A((2131363080), included) as androidx.appcompat.widget.AppCompatButton? ?: missingId(
                        included, (2131363080)
                    )
                    d_2.A((2131363101), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363101)
                    )
                    d_2.A((2131363108), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363108)
                    )
                    d_2.A((2131363110), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363110)
                    )
                    val proHomeLay = d_2.A((2131363212), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363212)
                    )
                    val proIcon = d_2.A((2131363214), included) as android.widget.ImageView? ?: missingId(
                        included, (2131363214)
                    )
                    val proLl = d_2.A((2131363216), included) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363216)
                    )
                    d_2.A((2131363342), included) as android.widget.TextView? ?: missingId(
                        included, (2131363342)
                    )
                    d_2.A((2131363343), included) as android.widget.TextView? ?: missingId(
                        included, (2131363343)
                    )
                    d_2.A((2131363397), included) as androidx.appcompat.widget.Toolbar? ?: missingId(
                        included, (2131363397)
                    )
                    d_2.A((2131363449), included) as android.widget.TextView? ?: missingId(
                        included, (2131363449)
                    )
                    d_2.A((2131363450), included) as android.widget.TextView? ?: missingId(
                        included, (2131363450)
                    )
                    d_2.A((2131363462), included) as android.widget.TextView? ?: missingId(
                        included, (2131363462)
                    )
                    d_2.A((2131363463), included) as android.widget.TextView? ?: missingId(
                        included, (2131363463)
                    )
                    d_2.A((2131363466), included) as android.widget.TextView? ?: missingId(
                        included, (2131363466)
                    )
                    d_2.A((2131363431), included) as android.widget.TextView? ?: missingId(
                        included, (2131363431)
                    )
                    d_2.A((2131363432), included) as android.widget.TextView? ?: missingId(
                        included, (2131363432)
                    )
                    d_2.A((2131363480), included) as android.widget.TextView? ?: missingId(
                        included, (2131363480)
                    )
                    d_2.A((2131363482), included) as android.widget.TextView? ?: missingId(
                        included, (2131363482)
                    )
                    d_2.A((2131363483), included) as android.widget.TextView? ?: missingId(
                        included, (2131363483)
                    )
                    d_2.A((2131363484), included) as android.widget.TextView? ?: missingId(
                        included, (2131363484)
                    )
                    d_2.A((2131363492), included) as android.widget.TextView? ?: missingId(
                        included, (2131363492)
                    )
                    d_2.A((2131363504), included) as android.widget.TextView? ?: missingId(
                        included, (2131363504)
                    )
                    d_2.A((2131363505), included) as android.widget.TextView? ?: missingId(
                        included, (2131363505)
                    )
                    val txtSub_Aspect_1_1_2 = d_2.A((2131363506), included) as android.widget.TextView? ?: missingId(
                        included, (2131363506)
                    )
                    val txtSub_Aspect_1_1_4 = d_2.A((2131363507), included) as android.widget.TextView? ?: missingId(
                        included, (2131363507)
                    )
                    val txtSub_Aspect_16_9 = d_2.A((2131363510), included) as android.widget.TextView? ?: missingId(
                        included, (2131363510)
                    )
                    d_2.A((2131363516), included) as android.widget.TextView? ?: missingId(
                        included, (2131363516)
                    )
                    d_2.A((2131363522), included) as android.widget.TextView? ?: missingId(
                        included, (2131363522)
                    )
                    d_2.A((2131363524), included) as android.widget.TextView? ?: missingId(
                        included, (2131363524)
                    )
                    // These five are kept untyped, unlike the other text views. A type change in
                    // the layout will not fail here.
                    val txt_Aspect_1_1_2 = d_2.A((2131363560), included) ?: missingId(
                        included, (2131363560)
                    )
                    val txt_Aspect_1_1_4 = d_2.A((2131363567), included) ?: missingId(
                        included, (2131363567)
                    )
                    val txt_Aspect_16_9 = d_2.A((2131363570), included) ?: missingId(
                        included, (2131363570)
                    )
                    val txt_Aspect_2 = d_2.A((2131363572), included) ?: missingId(
                        included, (2131363572)
                    )
                    val txt_Aspect_9_16 = d_2.A((2131363583), included) ?: missingId(
                        included, (2131363583)
                    )
                    // A type check only, with the result unused. It throws ClassCastException if
                    // the included container is not a ConstraintLayout, even though every child
                    // lookup above already succeeded.
                    included as ConstraintLayout
            // The arguments are positional, so their order must match the InnerLayoutBinding
            // constructor. Many neighbours share a type, for example the cl_Aspect and txtSub
            // entries. A swap would still compile and silently bind the wrong view.
            val l_include_appbar: InnerLayoutBinding = InnerLayoutBinding(SelectAudioPro,SpeedPro,animate360_3_3,btnProHome,cl_Aspect_1_1_2,cl_Aspect_1_1_4,cl_Aspect_2,cl_Aspect_3_2,cl_Aspect_4,cl_Aspect_5_2,cl_Aspect_9_16,DeviceInfoPro,img360_3_3,homeIcon,img_Aspect_1_1_2,img_Aspect_1_1_4,l_native_ad_layout_home,btnOpenFilesHome,proHomeLay,proIcon, proLl,txtSub_Aspect_1_1_2,txtSub_Aspect_1_1_4,txtSub_Aspect_16_9,txt_Aspect_1_1_2,txt_Aspect_1_1_4,txt_Aspect_16_9,txt_Aspect_2,txt_Aspect_9_16)
            // These lookups run after the included subtree has been checked, so a missing id here
            // is only reported once all of that subtree is present.
            val txtTitle = d_2.A((2131363442), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363442)
            )
            d_2.A((2131363464), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363464)
            )
            d_2.A((2131363479), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363479)
            )
            d_2.A((2131363494), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363494)
            )
            val txt_chk = d_2.A((2131363508), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363508)
            )
            d_2.A((2131363509), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363509)
            )
            d_2.A((2131363511), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363511)
            )
            d_2.A((2131363515), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363515)
            )
            val txt_item_help = d_2.A((2131363526), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363526)
            )
            val txt_item_privacy = d_2.A((2131363527), drawerLayout) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363527)
            )
            val clVoteUs = d_2.A((2131363540), drawerLayout) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                drawerLayout, (2131363540)
            )

            // root and root1 receive the same DrawerLayout instance. Named arguments make this
            // call immune to parameter order, unlike the InnerLayoutBinding call above.
            MainLayoutBinding(
                root = drawerLayout,
                root1 = drawerLayout,
                btnMenu = btnMenu,
                drawerBottomPro = drawerBottomPro,
                drawerItemAppLanguage = drawerItemAppLanguage,
                drawerItemChecking = drawerItemChecking,
                drawerItemHelp = drawerItemHelp,
                drawerItemPrivacy = drawerItemPrivacy,
                drawerItemRate = drawerItemRate,
                drawerItemShare = drawerItemShare,
                l_include_appbar = l_include_appbar,
                txtTitle = txtTitle,
                txt_chk = txt_chk,
                txt_item_help = txt_item_help,
                txt_item_privacy = txt_item_privacy,
                clVoteUs = clVoteUs
            )

        }
    }
}
