/*
 * Runs one of two actions behind a single no-argument callable, chosen by the integer given at
 * construction. With a zero value it inflates a layout and looks up a fixed list of child views,
 * some under the root and some under one included container. It checks each view for presence and
 * type, then wraps the kept ones in an InnerLayoutBinding nested inside a MainLayoutBinding, which
 * it returns. With any other value it logs an event through AppUtils and calls
 * NavigationHelper.openPremium only when the activity's subscription is not null, returning Unit.
 * Lookups run in a fixed order and the first absent view aborts the inflation with an exception,
 * so a caller gets either a complete binding or no binding at all.
 */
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
import androidx.viewbinding.ViewBindings
import com.pelvalix.mirroring.cast.tv.activities.MainActivity

// id 0 inflates the main layout binding; any other id handles the pro icon click.
class BindingInflater(val ic: MainActivity, val id: Int) : Function0<Any> {
    /**
     * Because the class implements Function0<Any>, an instance can be passed wherever a () -> Any
     * is expected, and each invocation runs this body again. Callers must downcast the result: it
     * is a MainLayoutBinding when id is 0 and Unit otherwise. Each zero-id call inflates a fresh
     * view tree, so bindings from separate calls never share views.
     */
    override fun invoke(): Any {

        // The return type is Nothing so the function can sit on the right of every elvis below.
        // The compiler then treats each lookup result as non-null, and execution never continues
        // past a missing view.
        fun missingId(parent: View, id: Int): Nothing {
            // The message carries the resource entry name from getResourceName rather than the raw
            // integer, so a crash log names the view. getResourceName itself throws
            // Resources.NotFoundException if the id is unknown to the parent's resources.
            throw NullPointerException(
                "Missing required view with ID: ${parent.resources.getResourceName(id)}"
            )
        }

        // Any non-zero id takes this branch, so 1, 7 and -3 all behave the same way. Only exactly
        // 0 reaches the inflation branch below.
        return if (id!=0) {

            // The event is logged before the subscription check, so it is recorded on every
            // non-zero call, whether or not the navigation that follows happens.
            AppUtils.logFirebaseEvent(ic, "top_pro_icon_main")

            // When subscription is null nothing else happens and the branch still returns Unit, so
            // apart from the logged event the call has no visible effect.
            if (ic.subscription != null){
                // Passes the activity together with the value from PremiumPrefs.getSecondPro() and
                // two false flags. The arguments are positional, so their order must match
                // openPremium's parameter list.
                NavigationHelper.openPremium(ic,
                    PremiumPrefs.getSecondPro(),
                    false,
                    false
                )
            }
            // Unit is returned explicitly so both arms of the if yield a value for the Any return
            // type. Callers can tell this arm from the other only by checking the result's type.
            Unit
        }else{
            // Inflating with a null parent and attachToRoot false produces a detached tree that
            // the receiver of the binding must place itself, and the XML layout params of the root
            // are not applied. The cast throws ClassCastException if the inflated root is not a
            // DrawerLayout.
            val root1: DrawerLayout = ic.layoutInflater.inflate((2131558453), null, false) as DrawerLayout
            // root1, view and drawerLayout all refer to the same object; the chain of casts
            // changes only the static type.
            val view = root1 as android.view.View
            val drawerLayout: DrawerLayout =
                view as androidx.drawerlayout.widget.DrawerLayout
                // Each lookup can fail in two ways. An absent view gives null and reaches
                // missingId. A view that exists but has another class fails the nullable cast with
                // ClassCastException before the elvis runs. findChildViewById searches the
                // descendants of the given parent, not the parent itself.
                val btnMenu = ViewBindings.findChildViewById<View>(drawerLayout, 2131362462) as android.widget.ImageView? ?: missingId(
                    drawerLayout, (2131362462)
                )
                // Lookups whose results are not assigned still verify that the view exists and has
                // the expected class. Removing one would let a layout that lacks that view pass
                // this point instead of failing here.
                ViewBindings.findChildViewById<View>(drawerLayout, 2131362537) as ImageView? ?: missingId(
                    drawerLayout, (2131362537)
                )
                ViewBindings.findChildViewById<View>(drawerLayout, 2131362547) as ImageView? ?: missingId(drawerLayout,
                    (2131362547)
                )
                ViewBindings.findChildViewById<View>(drawerLayout, 2131362565) as ImageView? ?: missingId(drawerLayout,
                    (2131362565))
                ViewBindings.findChildViewById<View>(drawerLayout, 2131362571) as ImageView? ?: missingId(drawerLayout,
                    (2131362571))
                ViewBindings.findChildViewById<View>(drawerLayout, 2131362573) as ImageView? ?: missingId(drawerLayout,
                    (2131362573))
                ViewBindings.findChildViewById<View>(drawerLayout, 2131362582) as ImageView? ?: missingId(drawerLayout,
                    (2131362582))
                // This lookup is checked as a TextView while its neighbours are ImageViews, so
                // changing this view to an image type in the layout would throw at this cast.
                ViewBindings.findChildViewById<View>(drawerLayout, 2131362604) as TextView? ?: missingId(drawerLayout,
                    (2131362604))
                ViewBindings.findChildViewById<View>(drawerLayout, 2131362605) as ImageView? ?: missingId(drawerLayout,
                    (2131362605))
                // The drawer entries captured from here to drawerItemShare are all handed to
                // MainLayoutBinding, and each must be a ConstraintLayout.
                val drawerBottomPro = ViewBindings.findChildViewById<View>(drawerLayout, 2131362606) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362606)
                )
                val drawerItemAppLanguage = ViewBindings.findChildViewById<View>(drawerLayout, 2131362610) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362610)
                )
                val drawerItemChecking = ViewBindings.findChildViewById<View>(drawerLayout, 2131362611) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362611)
                )
                val drawerItemHelp = ViewBindings.findChildViewById<View>(drawerLayout, 2131362612) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362612)
                )
                val drawerItemPrivacy = ViewBindings.findChildViewById<View>(drawerLayout, 2131362613) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362613)
                )
                val drawerItemRate = ViewBindings.findChildViewById<View>(drawerLayout, 2131362614) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362614)
                )
                val drawerItemShare = ViewBindings.findChildViewById<View>(drawerLayout, 2131362615) as ConstraintLayout? ?: missingId(
                    drawerLayout, (2131362615)
                )
                // The included container is fetched without a cast so it can serve as the parent
                // for the next group of lookups. Its own type is checked only later, after every
                // child inside it has been found.
                val included = ViewBindings.findChildViewById<View>(drawerLayout, 2131362675) ?: missingId(
                    drawerLayout, (2131362675)
                )
                    // From here to the cast of included, every search is scoped to the included
                    // container. A view with the same id elsewhere under the drawer would not
                    // satisfy these lookups.
                    val SelectAudioPro = ViewBindings.findChildViewById<View>(included, 2131361889) as android.widget.LinearLayout? ?: missingId(
                        included, (2131361889)
                    )
                    // The shimmer container is only validated; it is not passed into
                    // InnerLayoutBinding.
                    ViewBindings.findChildViewById<View>(included, 2131361891) as com.facebook.shimmer.ShimmerFrameLayout? ?: missingId(
                        included, (2131361891)
                    )
                    val SpeedPro = ViewBindings.findChildViewById<View>(included, 2131362028) as android.widget.LinearLayout? ?: missingId(
                        included, (2131362028)
                    )
                    // No cast is applied here, so any View subclass is accepted for this id. The
                    // same holds for the txt_Aspect_ views further down.
                    val animate360_3_3 = ViewBindings.findChildViewById<View>(included, 2131362056) ?: missingId(
                        included, (2131362056)
                    )
                    val btnProHome = ViewBindings.findChildViewById<View>(included, 2131362095) as androidx.appcompat.widget.AppCompatButton? ?: missingId(
                        included, (2131362095)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362137) as android.widget.LinearLayout? ?: missingId(
                        included, (2131362137)
                    )
                    // The cl_Aspect_ containers are captured selectively. The unassigned lookups
                    // between them only confirm presence and type, and only the assigned ones
                    // become InnerLayoutBinding arguments.
                    val cl_Aspect_1_1_2 = ViewBindings.findChildViewById<View>(included, 2131362138) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362138)
                    )
                    val cl_Aspect_1_1_4 = ViewBindings.findChildViewById<View>(included, 2131362139) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362139)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362140) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362140)
                    )
                    val cl_Aspect_2 = ViewBindings.findChildViewById<View>(included, 2131362142) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362142)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362143) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362143)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362147) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362147)
                    )
                    val cl_Aspect_3_2 = ViewBindings.findChildViewById<View>(included, 2131362150) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362150)
                    )
                    val cl_Aspect_4 = ViewBindings.findChildViewById<View>(included, 2131362151) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362151)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362154) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362154)
                    )
                    val cl_Aspect_5_2 = ViewBindings.findChildViewById<View>(included, 2131362155) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362155)
                    )
                    val cl_Aspect_9_16 = ViewBindings.findChildViewById<View>(included, 2131362157) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362157)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362165) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131362165)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362293) as android.widget.LinearLayout? ?: missingId(
                        included, (2131362293)
                    )
                    // Unlike the surrounding containers, this view must be a RelativeLayout, or
                    // the cast throws.
                    val DeviceInfoPro = ViewBindings.findChildViewById<View>(included, 2131362294) as android.widget.RelativeLayout? ?: missingId(
                        included, (2131362294)
                    )
                    val img360_3_3 = ViewBindings.findChildViewById<View>(included, 2131362443) as android.widget.ImageView? ?: missingId(
                        included, (2131362443)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362478) as android.widget.ImageView? ?: missingId(
                        included, (2131362478)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362479) as android.widget.ImageView? ?: missingId(
                        included, (2131362479)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362500) as android.widget.ImageView? ?: missingId(
                        included, (2131362500)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362522) as android.widget.ImageView? ?: missingId(
                        included, (2131362522)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362523) as android.widget.ImageView? ?: missingId(
                        included, (2131362523)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362527) as android.widget.ImageView? ?: missingId(
                        included, (2131362527)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362528) as android.widget.ImageView? ?: missingId(
                        included, (2131362528)
                    )
                    val homeIcon = ViewBindings.findChildViewById<View>(included, 2131362530) as android.widget.ImageView? ?: missingId(
                        included, (2131362530)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362542) as android.widget.ImageView? ?: missingId(
                        included, (2131362542)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362548) as android.widget.ImageView? ?: missingId(
                        included, (2131362548)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362557) as android.widget.ImageView? ?: missingId(
                        included, (2131362557)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362562) as android.widget.ImageView? ?: missingId(
                        included, (2131362562)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362563) as android.widget.ImageView? ?: missingId(
                        included, (2131362563)
                    )
                    val img_Aspect_1_1_2 = ViewBindings.findChildViewById<View>(included, 2131362570) as android.widget.ImageView? ?: missingId(
                        included, (2131362570)
                    )
                    val img_Aspect_1_1_4 = ViewBindings.findChildViewById<View>(included, 2131362572) as android.widget.ImageView? ?: missingId(
                        included, (2131362572)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362575) as android.widget.ImageView? ?: missingId(
                        included, (2131362575)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362586) as android.widget.ImageView? ?: missingId(
                        included, (2131362586)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362587) as android.widget.ImageView? ?: missingId(
                        included, (2131362587)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362591) as android.widget.ImageView? ?: missingId(
                        included, (2131362591)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362592) as android.widget.ImageView? ?: missingId(
                        included, (2131362592)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362593) as android.widget.ImageView? ?: missingId(
                        included, (2131362593)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131362664) as android.widget.TextView? ?: missingId(
                        included, (2131362664)
                    )
                    val l_native_ad_layout_home = ViewBindings.findChildViewById<View>(included, 2131363041) as android.widget.FrameLayout? ?: missingId(
                        included, (2131363041)
                    )
                    val btnOpenFilesHome = ViewBindings.findChildViewById<View>(included, 2131363080) as androidx.appcompat.widget.AppCompatButton? ?: missingId(
                        included, (2131363080)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363101) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363101)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363108) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363108)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363110) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363110)
                    )
                    // proHomeLay, proIcon and proLl are consecutive captures, and all three are
                    // passed to InnerLayoutBinding in this same order.
                    val proHomeLay = ViewBindings.findChildViewById<View>(included, 2131363212) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363212)
                    )
                    val proIcon = ViewBindings.findChildViewById<View>(included, 2131363214) as android.widget.ImageView? ?: missingId(
                        included, (2131363214)
                    )
                    val proLl = ViewBindings.findChildViewById<View>(included, 2131363216) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                        included, (2131363216)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363342) as android.widget.TextView? ?: missingId(
                        included, (2131363342)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363343) as android.widget.TextView? ?: missingId(
                        included, (2131363343)
                    )
                    // The toolbar is validated as an androidx Toolbar but is not kept in either
                    // binding.
                    ViewBindings.findChildViewById<View>(included, 2131363397) as androidx.appcompat.widget.Toolbar? ?: missingId(
                        included, (2131363397)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363449) as android.widget.TextView? ?: missingId(
                        included, (2131363449)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363450) as android.widget.TextView? ?: missingId(
                        included, (2131363450)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363462) as android.widget.TextView? ?: missingId(
                        included, (2131363462)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363463) as android.widget.TextView? ?: missingId(
                        included, (2131363463)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363466) as android.widget.TextView? ?: missingId(
                        included, (2131363466)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363431) as android.widget.TextView? ?: missingId(
                        included, (2131363431)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363432) as android.widget.TextView? ?: missingId(
                        included, (2131363432)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363480) as android.widget.TextView? ?: missingId(
                        included, (2131363480)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363482) as android.widget.TextView? ?: missingId(
                        included, (2131363482)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363483) as android.widget.TextView? ?: missingId(
                        included, (2131363483)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363484) as android.widget.TextView? ?: missingId(
                        included, (2131363484)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363492) as android.widget.TextView? ?: missingId(
                        included, (2131363492)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363504) as android.widget.TextView? ?: missingId(
                        included, (2131363504)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363505) as android.widget.TextView? ?: missingId(
                        included, (2131363505)
                    )
                    // The txtSub_ views are cast to TextView, whereas the txt_Aspect_ views that
                    // follow are kept as plain View.
                    val txtSub_Aspect_1_1_2 = ViewBindings.findChildViewById<View>(included, 2131363506) as android.widget.TextView? ?: missingId(
                        included, (2131363506)
                    )
                    val txtSub_Aspect_1_1_4 = ViewBindings.findChildViewById<View>(included, 2131363507) as android.widget.TextView? ?: missingId(
                        included, (2131363507)
                    )
                    val txtSub_Aspect_16_9 = ViewBindings.findChildViewById<View>(included, 2131363510) as android.widget.TextView? ?: missingId(
                        included, (2131363510)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363516) as android.widget.TextView? ?: missingId(
                        included, (2131363516)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363522) as android.widget.TextView? ?: missingId(
                        included, (2131363522)
                    )
                    ViewBindings.findChildViewById<View>(included, 2131363524) as android.widget.TextView? ?: missingId(
                        included, (2131363524)
                    )
                    // With no cast, only presence is enforced for these five ids. Their concrete
                    // class is left to whatever reads InnerLayoutBinding.
                    val txt_Aspect_1_1_2 = ViewBindings.findChildViewById<View>(included, 2131363560) ?: missingId(
                        included, (2131363560)
                    )
                    val txt_Aspect_1_1_4 = ViewBindings.findChildViewById<View>(included, 2131363567) ?: missingId(
                        included, (2131363567)
                    )
                    val txt_Aspect_16_9 = ViewBindings.findChildViewById<View>(included, 2131363570) ?: missingId(
                        included, (2131363570)
                    )
                    val txt_Aspect_2 = ViewBindings.findChildViewById<View>(included, 2131363572) ?: missingId(
                        included, (2131363572)
                    )
                    val txt_Aspect_9_16 = ViewBindings.findChildViewById<View>(included, 2131363583) ?: missingId(
                        included, (2131363583)
                    )
                    // This standalone cast checks that the included container is a
                    // ConstraintLayout and throws ClassCastException otherwise. It runs only after
                    // all of the container's children were found, so a missing child is reported
                    // before a wrong container type.
                    included as ConstraintLayout
            // The arguments are positional, so this list must stay in the exact order of
            // InnerLayoutBinding's constructor parameters. If two neighbouring parameters share a
            // declared type, swapping their arguments would still compile and bind the wrong view.
            // Only views found inside the included container are passed, not the container itself.
            val l_include_appbar: InnerLayoutBinding = InnerLayoutBinding(SelectAudioPro,SpeedPro,animate360_3_3,btnProHome,cl_Aspect_1_1_2,cl_Aspect_1_1_4,cl_Aspect_2,cl_Aspect_3_2,cl_Aspect_4,cl_Aspect_5_2,cl_Aspect_9_16,DeviceInfoPro,img360_3_3,homeIcon,img_Aspect_1_1_2,img_Aspect_1_1_4,l_native_ad_layout_home,btnOpenFilesHome,proHomeLay,proIcon, proLl,txtSub_Aspect_1_1_2,txtSub_Aspect_1_1_4,txtSub_Aspect_16_9,txt_Aspect_1_1_2,txt_Aspect_1_1_4,txt_Aspect_16_9,txt_Aspect_2,txt_Aspect_9_16)
            // The drawer-level lookups resume after the included block. They search the whole
            // drawer tree again, so they can also match views inside the included container.
            val txtTitle = ViewBindings.findChildViewById<View>(drawerLayout, 2131363442) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363442)
            )
            ViewBindings.findChildViewById<View>(drawerLayout, 2131363464) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363464)
            )
            ViewBindings.findChildViewById<View>(drawerLayout, 2131363479) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363479)
            )
            ViewBindings.findChildViewById<View>(drawerLayout, 2131363494) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363494)
            )
            // Besides txtTitle, txt_chk, txt_item_help and txt_item_privacy are the only drawer
            // TextViews kept. The others in this run are checked and then dropped.
            val txt_chk = ViewBindings.findChildViewById<View>(drawerLayout, 2131363508) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363508)
            )
            ViewBindings.findChildViewById<View>(drawerLayout, 2131363509) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363509)
            )
            ViewBindings.findChildViewById<View>(drawerLayout, 2131363511) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363511)
            )
            ViewBindings.findChildViewById<View>(drawerLayout, 2131363515) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363515)
            )
            val txt_item_help = ViewBindings.findChildViewById<View>(drawerLayout, 2131363526) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363526)
            )
            val txt_item_privacy = ViewBindings.findChildViewById<View>(drawerLayout, 2131363527) as android.widget.TextView? ?: missingId(
                drawerLayout, (2131363527)
            )
            // clVoteUs is the last lookup. No binding object is built until it succeeds, so a
            // failure anywhere leaves no partially filled binding.
            val clVoteUs = ViewBindings.findChildViewById<View>(drawerLayout, 2131363540) as androidx.constraintlayout.widget.ConstraintLayout? ?: missingId(
                drawerLayout, (2131363540)
            )

            // Named arguments make this call independent of MainLayoutBinding's parameter order.
            // root and root1 both receive the same drawer, and this binding becomes the value of
            // invoke when id is 0.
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
