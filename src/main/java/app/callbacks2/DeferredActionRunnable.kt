/*
 * Runs one of 25 actions chosen by caseId, casting target to the type that branch expects. A
 * target of the wrong type throws ClassCastException when run() executes, not when the runnable is
 * built. The app-side branches mostly change one view's visibility or forward to an activity or a
 * billing listener. Branches 13 to 21 and the fallback pass target to members of Unity Ads and
 * Vungle classes.
 */
package app.callbacks2

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.ads.AdBannerLoader
import app.ads.config.VungleLoadHelper
import app.pro.AdPresenter
import app.pro.BillingManager
import app.pro.InAppPurchaseListener2
import app.tracking.UrlTracker
import app.ui.binding.DrawingDetailsBinding
import app.ui.binding.YearlyBinding
import app.ui.binding.ProPlanDialogBinding
import app.ui.binding.ProScreenBinding
import app.ui.binding.MainOfferBinding
import app.ui.binding.TabbedPagerBinding
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity
import com.pelvalix.mirroring.cast.tv.browser.BrowserDetailActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.IntentAction
import com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird
import com.pelvalix.mirroring.cast.tv.screenmirror.ScreenMirrorActivity
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.O_2
import com.vungle.ads.b0_2
import com.vungle.ads.internal.Y_2
import com.vungle.ads.internal.executor.l_2
import com.vungle.ads.internal.util.h_2
import com.vungle.ads.s_2

/**
 * It keeps no state beyond target and caseId, so one instance performs the same action every time
 * it is run.
 */
class DeferredActionRunnable(
    val target: Any?,
    val caseId: Int,
) : Runnable {

    /**
     * run() does no thread switching, so the branches that touch views must be run on the main
     * thread, as Android requires.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                val activity = target as SplashActivity
                SplashActivity.requestCode
                activity.proceed()
            }
            1 -> {
                val activity = target as BrowserDetailActivity
                BrowserDetailActivity.requestCode
                // The progressBar cast throws ClassCastException if that view is not a
                // ProgressBar; hiding it is the branch's only effect.
                val binding = activity.binding
                (binding.progressBar as ProgressBar).visibility = View.GONE
            }
            2 -> {
                val activity = target as MediaPlayerActivity
                MediaPlayerActivity.DEFAULT_INT
                // A new AdBannerLoader is built on each run; when the activity's binding is null,
                // both views are passed as null.
                val loader = AdBannerLoader(activity)
                val binding = activity.binding
                loader.load(
                    binding?.bannerView,
                    if (binding != null) binding.adView else null
                )
            }
            3 -> {
                val binding = target as ProPlanDialogBinding
                // Cases 3, 4, 5, 6, 8, 9 and 11 only set one view to VISIBLE, each on a different
                // binding type; case 1 is the only branch that hides a view.
                binding.contentView.visibility = View.VISIBLE
            }
            4 -> {
                val binding = target as ProScreenBinding
                binding.contentView.visibility = View.VISIBLE
            }
            5 -> {
                val third = target as PremiumDialogThird
                PremiumDialogThird.NONE
                // promoView is reached through safe calls, so a null binding leaves the view
                // untouched instead of throwing.
                val b1 = third.binding
                (if (b1 != null) b1.promoView else null)?.visibility = View.VISIBLE
            }
            6 -> {
                val binding = target as TabbedPagerBinding
                binding.profileImage.visibility = View.VISIBLE
            }
            7 -> {
                // A null billing listener means nothing happens, but a listener that is set and is
                // not an AdPresenter makes the nullable cast throw; case 10 follows the same rule
                // with InAppPurchaseListener2.
                val manager = target as BillingManager
                (manager.listener as AdPresenter?)?.disableAds()
            }
            8 -> {
                val binding = target as MainOfferBinding
                (binding.logoView as ImageView).visibility = View.VISIBLE
            }
            9 -> {
                val binding = target as YearlyBinding
                binding.contentView.visibility = View.VISIBLE
            }
            10 -> {
                val manager = target as BillingManager
                (manager.listener as InAppPurchaseListener2?)?.onUnsubscribed()
            }
            11 -> {
                val binding = target as DrawingDetailsBinding
                binding.previewOverlay.visibility = View.VISIBLE
            }
            12 -> {
                val activity = target as ScreenMirrorActivity
                ScreenMirrorActivity.DEFAULT_FLAG
                IntentAction.StartStream.sendToAppService(activity)
            }
            13 -> {
                val listener = target as IUnityAdsTokenListener
                // Cases 13 to 17 and 19 to 21 only forward target to a static member of the class
                // named in the call, and all their work happens there.
                UnityAdsImplementation.a(listener)
            }
            14 -> {
                val manager = target as BiddingBaseManager
                BiddingBaseManager.c(manager)
            }
            15 -> {
                val state = target as ShowOperationState
                ShowOperationState.a(state)
            }
            16 -> {
                val view = target as BannerView
                BannerView.a(view)
            }
            17 -> {
                val container = target as ScarBannerContainer
                ScarBannerContainer.a(container)
            }
            18 -> {
                val listener = target as IUnityAdsInitializationListener
                // Case 18 calls the initialization listener directly rather than going through a
                // static member.
                listener.onInitializationComplete()
            }
            19 -> {
                val scheduler = target as l_2
                s_2.b(scheduler)
            }
            20 -> {
                val ad = target as O_2
                O_2.b(ad)
            }
            21 -> {
                val callback = target as b0_2
                Y_2.b(callback)
            }
            22 -> {
                val helper = target as VungleLoadHelper
                // Cases 22 and 23 use the same forwarding shape, with the app classes
                // VungleLoadHelper and UrlTracker.
                VungleLoadHelper.load(helper)
            }
            23 -> {
                val tracker = target as UrlTracker
                UrlTracker.track(tracker)
            }
            else -> {
                // Any caseId outside 0 to 23, negatives included, treats target as h_2, so a wrong
                // caseId shows up as a ClassCastException naming h_2.
                h_2.a(target as h_2)
            }
        }
    }
}
