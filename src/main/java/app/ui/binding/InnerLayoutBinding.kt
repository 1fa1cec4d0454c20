package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The home screen's content (the part of content_main inside the drawer): its tiles, the banner
 * areas, and the exit, IPTV-terms and purchase panels. BindingInflater passes the views in this
 * order.
 */
class InnerLayoutBinding(
    val bannerContainer: LinearLayout,
    val iptvTermsLayout: LinearLayout,
    val mirrorTitle: View,
    val premiumButton: AppCompatButton,
    val castCard: ConstraintLayout,
    val screenMirrorCard: ConstraintLayout,
    val photosCard: ConstraintLayout,
    val videosCard: ConstraintLayout,
    val audiosCard: ConstraintLayout,
    val documentsCard: ConstraintLayout,
    val settingsButton: ConstraintLayout,
    val adLayout: RelativeLayout,
    val termsCheckIcon: ImageView,
    val menuButton: ImageView,
    val connectButton: ImageView,
    val termsCheckBox: ImageView,
    val exitPopup: FrameLayout,
    val exitConfirmButton: AppCompatButton,
    val premiumLayout: ConstraintLayout,
    val ivProBtn: ImageView,
    val purchaseDialogLayout: ConstraintLayout,
    val castTitle: TextView,
    val exitCancelButton: TextView,
    val youtubeCard: TextView,
    val tutorialCard: View,
    val browserCard: View,
    val gamesCard: View,
    val webCastCard: View,
    val iptvCard: View,
)
