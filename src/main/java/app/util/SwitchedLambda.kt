/*
 * Packs many unrelated zero-argument bodies into one Function0: invoke switches on kind and casts
 * the shared target to the type that branch needs, so a kind paired with the wrong target fails
 * with ClassCastException. Branches register a store's file path in a shared set under a lock,
 * fetch a view-model store, a pixel size or an ad dependency, inflate layouts into binding
 * objects, run back, cast, delayed-start and purchase actions, collect header names, unwrap a
 * Lazy, or wrap a response. Layout branches inflate without a parent, demand each listed child by
 * id, then pass a subset to the binding constructor. Helpers reuse kind to pick sub-cases.
 */
package app.util

import ad.core.DependencyLookup
import ad.core.ErrorEventMapper
import ad.core.ErrorEventSource
import ad.core.SessionEventMapper
import ad.core.SessionEventSource
import ad.core.TypeEventMapper
import ad.core.TypeEventSource
import app.chartboost.CacheAd2
import app.chartboost.InterstitialAd2
import app.chartboost.RewardedAd2
import app.dialog.DialogResult
import app.http.client.ResponseWrapper
import app.http.response.CioHeaderMap
import app.http.util.ResponseUtils
import androidx.core.content.ContextCompat as ResourceUtils
import app.navigation.NavigationHelper
import app.prefs.AppUtils
import app.prefs.Registry
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import app.tasks.DelayedStart
import app.ui.binding.AllGamesListBinding
import app.ui.binding.AppsListBinding
import app.ui.binding.BrowserBinding
import app.ui.binding.BrowserDetailBinding
import app.ui.binding.FrameBinding
import app.ui.binding.GridBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.MiracastBinding
import app.ui.binding.RokuRemoteBinding
import app.ui.binding.SamsungRemoteBinding
import app.ui.binding.ShimmerListBinding
import app.ui.binding.SwipeRefreshBinding
import app.ui.binding.UniversalRemoteBinding
import storage.FileStore as FileBackedStore
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.airbnb.lottie.LottieAnimationView
import android.view.View
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.pelvalix.mirroring.cast.tv.activities.FirstSplashActivity
import com.pelvalix.mirroring.cast.tv.applist.AppsListActivity
import com.pelvalix.mirroring.cast.tv.audios.ArtistAudiosActivity
import com.pelvalix.mirroring.cast.tv.browser.BrowserActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.FindAvailableDevices
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import com.pelvalix.mirroring.cast.tv.faq.faq_activity.FAQActivity
import com.pelvalix.mirroring.cast.tv.gamelist.AllGamesList
import com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird
import com.pelvalix.mirroring.cast.tv.photos.AlbumPhotosActivity
import com.pelvalix.mirroring.cast.tv.screenmirror.MiracastActivity
import com.pelvalix.mirroring.cast.tv.universalremote.AndroidTvRemote
import com.pelvalix.mirroring.cast.tv.universalremote.LayoutDrawingTesting
import com.pelvalix.mirroring.cast.tv.universalremote.RokutvRemote
import com.pelvalix.mirroring.cast.tv.universalremote.SamsungTvRemote
import com.pelvalix.mirroring.cast.tv.universalremote.UniversalTvRemoteLists
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity
import com.pelvalix.mirroring.cast.tv.webbrowsercast.CustomBrowserActivity
import com.pelvalix.mirroring.cast.tv.webbrowsercast.LoadWebsiteForCasting
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings
import java.io.File
import kotlin.jvm.internal.Lambda

// Several zero-argument lambdas merged into one class; [kind] selects the body.
class SwitchedLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Body of kind 0. It asks the store for its file, then claims that file's absolute path in the
     * process-wide activeFiles collection before handing the File back. The claim is one-way here:
     * nothing in this method removes the path again, so a second call for a holder whose provider
     * yields the same path throws, even from the same holder. Example: the first call for path P
     * adds P and returns the file; the next call that resolves to P fails the check and returns
     * nothing.
     */
    private fun acquireFile(): File {
        val holder = target as FileBackedStore
        // The provider runs before the lock is taken, so only the membership test and the insert
        // below are atomic. Slow or failing work inside fileProvider does not hold up other
        // threads waiting on activeFilesLock, and an exception from it leaves activeFiles
        // untouched.
        val instance = holder.fileProvider()
        // The absolute path, not the File object, is the key, so two different File instances
        // naming the same location count as the same claim. Relative and absolute spellings of one
        // location both resolve to the same key here.
        val absolutePath = instance.absolutePath
        // Holding activeFilesLock across both the test and the add is what makes the claim
        // exclusive. Without it, two threads resolving the same path could each see it absent and
        // both add it, and neither check would fire.
        synchronized(FileBackedStore.activeFilesLock) {
            // check throws IllegalStateException when its condition is false, and builds the
            // message lambda only in that case. When the path is already present the method leaves
            // through this throw, so the add below never runs and the set is unchanged.
            check(absolutePath !in FileBackedStore.activeFiles) {
                "There are multiple DataStores active for the same file: $instance. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
            }
            // Reached only after the check passed, so at this point the path was absent and this
            // call becomes its sole registered owner.
            FileBackedStore.activeFiles.add(absolutePath)
        }
        // The same File the provider returned is passed back to the caller of invoke, which
        // receives it as Any?.
        return instance
    }

    /**
     * Body of kind 1. target must implement ViewModelStoreOwner; the store is read from it on each
     * call rather than cached here, so whatever store the owner reports at that moment is
     * returned.
     */
    private fun getViewModelStore(): ViewModelStore {
        return (target as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Body of kind 7. Inflates the layout for AppsListActivity, then looks up every listed child
     * by id and fails fast if any is absent. Most lookups only validate presence and type and are
     * discarded; twelve values reach the AppsListBinding constructor: the root and eleven
     * children. The order of the constructor arguments must match AppsListBinding's parameter
     * order, since several share a type and a swap would compile.
     */
    private fun inflateAppsListBinding(): AppsListBinding {
        // Passing a null parent and false means the view is built detached; the caller is expected
        // to attach the root itself, typically through setContentView with binding's root.
        val inflated = (target as AppsListActivity).layoutInflater.inflate(2131558433, null, false)
        // Each lookup follows one rule. findChildViewById yields null for a missing id, the
        // nullable cast keeps that null, and the elvis turns it into NullPointerException naming
        // the resource through getResourceName. A view that exists but has a different class fails
        // earlier, with ClassCastException from the as cast.
        val linearLayout = ViewBindings.findChildViewById<View>(inflated, 2131361889) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131361889)}")
        // The result is dropped: the line exists only to require that this child exists with this
        // type. Removing such a line would let the layout lose the view without any error at this
        // point.
        ViewBindings.findChildViewById<View>(inflated, 2131361891) as ShimmerFrameLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131361891)}")
        val firstLayout = ViewBindings.findChildViewById<View>(inflated, 2131362139) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362139)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362140) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362140)}")
        val secondLayout = ViewBindings.findChildViewById<View>(inflated, 2131362142) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362142)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362143) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362143)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362147) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362147)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362154) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362154)}")
        val thirdLayout = ViewBindings.findChildViewById<View>(inflated, 2131362155) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362155)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362165) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362165)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362385) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362385)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362500) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362500)}")
        val imageView = ViewBindings.findChildViewById<View>(inflated, 2131362504) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362504)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362522) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362522)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362528) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362528)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362534) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362534)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362557) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362557)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362563) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362563)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362586) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362586)}")
        ViewBindings.findChildViewById<View>(inflated, 2131362591) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362591)}")
        // A named value, unlike the plain checks around it, because it is one of the constructor
        // arguments below; changing which lookups are kept changes what the binding exposes.
        val fourthLayout = ViewBindings.findChildViewById<View>(inflated, 2131363105) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363105)}")
        val lottieView = ViewBindings.findChildViewById<View>(inflated, 2131363147) as LottieAnimationView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363147)}")
        val recyclerView = ViewBindings.findChildViewById<View>(inflated, 2131363165) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363165)}")
        val secondImageView = ViewBindings.findChildViewById<View>(inflated, 2131363215) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363215)}")
        ViewBindings.findChildViewById<View>(inflated, 2131363472) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363472)}")
        ViewBindings.findChildViewById<View>(inflated, 2131363499) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363499)}")
        ViewBindings.findChildViewById<View>(inflated, 2131363500) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363500)}")
        ViewBindings.findChildViewById<View>(inflated, 2131363504) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363504)}")
        ViewBindings.findChildViewById<View>(inflated, 2131363505) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363505)}")
        val firstTextView = ViewBindings.findChildViewById<View>(inflated, 2131363506) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363506)}")
        val secondTextView = ViewBindings.findChildViewById<View>(inflated, 2131363507) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363507)}")
        ViewBindings.findChildViewById<View>(inflated, 2131363524) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363524)}")
        // The root is cast to ConstraintLayout only after every child passed, so a missing child
        // is reported before a wrong root type. Twelve arguments go in, in this order: root,
        // linear layout, three constraint layouts, image, fourth layout, animation view, list,
        // second image, two text views.
        return AppsListBinding(inflated as ConstraintLayout, linearLayout, firstLayout, secondLayout, thirdLayout, imageView, fourthLayout, lottieView, recyclerView, secondImageView, firstTextView, secondTextView)
    }

    /**
     * Chooses the activity whose inflater builds the ShimmerListBinding. Kinds 8 and 15 are named;
     * every other kind falls into the last branch and expects AlbumVideosActivity, which invoke
     * reaches through kind 22. Called directly with another kind and a different target, the last
     * branch throws ClassCastException.
     */
    fun inflateActivityBinding(): ShimmerListBinding {
        return when (kind) {
            // Kind 8. All three branches build the same binding type with the generated inflate,
            // differing only in which activity's layoutInflater supplies the context and theme.
            8 -> ShimmerListBinding.inflate((target as ArtistAudiosActivity).layoutInflater)
            15 -> ShimmerListBinding.inflate((target as AlbumPhotosActivity).layoutInflater)
            else -> ShimmerListBinding.inflate((target as AlbumVideosActivity).layoutInflater)
        }
    }

    /**
     * Runs side-effect actions and returns Unit, which invoke hands back as its result. Kinds 6,
     * 9, 11 and 12 are named; any other kind is treated as the purchase dialog, and invoke reaches
     * that branch through kind 14.
     */
    fun runAction() {
        when (kind) {
            6 -> {
                // Kind 6 schedules a DelayedStart once per activity instance. delayStarted is both
                // read and set here, so the first call wins and later calls return without
                // posting.
                val self = target as FirstSplashActivity
                if (!self.delayStarted) {
                    // The flag is set before posting, so a second call arriving while the first
                    // post is still pending already sees true. Example: a call at time 0 posts for
                    // 2300 ms later; a call at 100 ms finds the flag set and does nothing.
                    self.delayStarted = true
                    // Bound to the main looper, so the DelayedStart runs on the UI thread 2300
                    // milliseconds after posting, whichever thread called invoke.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedStart(self, 29),
                        2300L,
                    )
                }
            }
            // Kind 9 hands control to the activity's own back handling, so any override in
            // BrowserActivity decides what happens.
            9 -> (target as BrowserActivity).onBackPressed()
            11 -> {
                // Kind 11 either casts the current item or routes to the premium screen.
                val self = target as MediaPlayerActivity
                // Both halves require castManager to be set; the condition reduces to castManager
                // present and either purchase flag true. Example: castManager present,
                // isAppPurchased false, isAppPurchasedForever true picks the cast path;
                // castManager absent picks the else path whatever the flags say.
                if ((self.castManager != null && PremiumPrefs.isAppPurchased()) ||
                    (self.castManager != null && PremiumPrefs.isAppPurchasedForever())
                ) {
                    // The retry counter is reset before any cast attempt, so a fresh press starts
                    // counting from zero even if no device turns out to be connected.
                    self.viewModel.retryCount = 0
                    // With no connected device this branch ends here: nothing is cast and the
                    // premium screen is not shown either.
                    if (self.viewModel.connectedDevice != null) {
                        val vm = self.viewModel
                        val device = self.viewModel.connectedDevice
                        // position must be a valid index into Registry.entries or this
                        // throws. The same entry supplies both the served URL and the local path
                        // passed to castLocalFile.
                        val url = self.buildServerUrl((Registry.entries[self.position] as PhotoItem).path)
                        val path = (Registry.entries[self.position] as PhotoItem).path
                        vm.castLocalFile(device, url, path)
                    }
                } else {
                    // Reached when castManager is absent or neither purchase flag holds. canSkip
                    // is cleared and images are paused before navigation starts, so playback is
                    // stopped by the time the premium screen opens.
                    self.canSkip = false
                    self.pauseImages()
                    // This local shadows the class field of the same name within the else block;
                    // self already holds the cast activity. It carries getSecondPro only when
                    // castManager is set.
                    val target = if (self.castManager != null) PremiumPrefs.getSecondPro() else null
                    // Opens the premium screen from the media activity with the two flags true and
                    // false; their meaning lies in NavigationHelper.
                    NavigationHelper.openPremium(
                        self,
                        target!!,
                        true,
                        false,
                    )
                    // Runs after the premium screen is requested; the play/pause icon is switched
                    // to a fixed drawable. Both safe calls mean a missing binding or button skips
                    // the update without error.
                    self.binding?.playPauseButton?.setImageDrawable(
                        ResourceUtils.getDrawable(self, 2131232179),
                    )
                }
            }
            // Kind 12, like kind 9, delegates to the activity's back handling.
            12 -> (target as FAQActivity).onBackPressed()
            else -> {
                // Purchase branch: defaultPlanLabel chooses Monthly, Yearly or Lifetime through
                // StringUtils.matches, checked in that order so the first match wins. When none
                // matches, the call does nothing.
                val self = target as PremiumDialogThird
                when {
                    StringUtils.matches("Monthly", self.defaultPlanLabel) -> {
                        // The comparison with true turns a null handler into false, so a missing
                        // handler and a client that is not ready both take the error path below.
                        val ready = self.primaryBillingHandler?.isClientReady() == true
                        if (ready) {
                            // An absent monthly SKU with a ready client shows the error but keeps
                            // the dialog open, unlike the yearly and lifetime branches, which also
                            // finish.
                            val sku = self.monthlySku
                            if (sku != null) {
                                // loggingEnabled is set false before the monthly and yearly flows
                                // and true before the lifetime flow; it is set before
                                // launchBillingFlow is called.
                                AppUtils.loggingEnabled = false
                                // The handler is read again through a safe call; it was non-null
                                // at the readiness check, and the flow gets the SKU, an event
                                // label and the value 3.
                                self.primaryBillingHandler?.launchBillingFlow(
                                    sku,
                                    "pro_video_screen_purchased_monthly",
                                    3,
                                )
                            } else {
                                AppUtils.showErrorOnce(self)
                            }
                        } else {
                            AppUtils.showErrorOnce(self)
                        }
                    }
                    // Yearly mirrors Monthly except that every failure also finishes the dialog.
                    StringUtils.matches("Yearly", self.defaultPlanLabel) -> {
                        val ready = self.primaryBillingHandler?.isClientReady() == true
                        if (ready) {
                            val sku = self.yearlySku
                            if (sku != null) {
                                AppUtils.loggingEnabled = false
                                self.primaryBillingHandler?.launchBillingFlow(
                                    sku,
                                    "purchased_yearly",
                                    3,
                                )
                            } else {
                                // Missing SKU: the error is shown first and the dialog is then
                                // finished.
                                AppUtils.showErrorOnce(self)
                                self.finish()
                            }
                        } else {
                            // Client not ready: here the dialog is finished first and the error is
                            // requested after, with the same finishing activity passed to
                            // showErrorOnce.
                            self.finish()
                            AppUtils.showErrorOnce(self)
                        }
                    }
                    // Lifetime uses the secondary handler and skips the readiness check that
                    // guards the other plans, so only the SKU decides between launch and error.
                    StringUtils.matches("Lifetime", self.defaultPlanLabel) -> {
                        val sku = self.oneTimeSku
                        if (sku != null) {
                            // Set before the launch; if secondaryBillingHandler is null, the safe
                            // call below skips the flow silently while loggingEnabled stays true.
                            AppUtils.loggingEnabled = true
                            self.secondaryBillingHandler?.launchBillingFlow(
                                sku,
                                "lifetime_plan_clicked",
                                3,
                            )
                        } else {
                            // Missing one-time SKU: error shown, then the dialog is finished.
                            AppUtils.showErrorOnce(self)
                            self.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on kind. Kinds 0 through 28 are listed; any other value, including negatives,
     * reaches the last branch and expects a ResponseWrapper. Kinds 6, 9, 11, 12 and 14 return
     * Unit, because runAction returns nothing.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Returns the File claimed by acquireFile, or propagates its IllegalStateException
            // when the path is already claimed.
            0 -> return acquireFile()
            1 -> return getViewModelStore()
            // Kind 2 returns the dimension resource converted to whole pixels for the layout's
            // current display metrics, boxed as an Int.
            2 -> return (target as DialogContentLayout).resources.getDimensionPixelSize(2131166594)
            // Kinds 3, 4 and 5 share one shape: a new DependencyLookup built from a source, a
            // mapper and the ad object's adConfig, whose resolve result is returned. Only the
            // source and mapper pair and the expected ad class differ between them.
            3 -> {
                val self = target as CacheAd2
                return DependencyLookup(SessionEventSource, SessionEventMapper, self.adConfig).resolve()
            }
            4 -> {
                val self = target as InterstitialAd2
                return DependencyLookup(ErrorEventSource, ErrorEventMapper, self.adConfig).resolve()
            }
            5 -> {
                val self = target as RewardedAd2
                return DependencyLookup(TypeEventSource, TypeEventMapper, self.adConfig).resolve()
            }
            // The action kinds return runAction's Unit; the caller of invoke sees that as its
            // result.
            6 -> return runAction()
            7 -> return inflateAppsListBinding()
            8 -> return inflateActivityBinding()
            9 -> return runAction()
            // Kind 10 inflates the device-search layout. Ten children are checked, but
            // FrameBinding keeps only the root, the image view and the frame layout.
            10 -> {
                val inflated = (target as FindAvailableDevices).layoutInflater.inflate(2131558445, null, false)
                val imageView = ViewBindings.findChildViewById<View>(inflated, 2131362026) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362026)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362153) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362153)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362201) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362201)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362670) as LottieAnimationView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362670)}")
                val frameLayout = ViewBindings.findChildViewById<View>(inflated, 2131363035) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363035)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363037) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363037)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363170) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363170)}")
                // A list view that must exist in the layout but is not handed to the binding;
                // FindAvailableDevices cannot reach it through FrameBinding.
                ViewBindings.findChildViewById<View>(inflated, 2131363200) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363200)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363438) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363438)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363595) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363595)}")
                // The root cast comes after all child checks, so a missing child is reported
                // before a wrong root type.
                val root = inflated as ConstraintLayout
                return FrameBinding(root, imageView, frameLayout)
            }
            11 -> return runAction()
            12 -> return runAction()
            // Kind 13 follows inflateAppsListBinding step for step but uses AllGamesList's
            // inflater and its own layout, and additionally requires two image views that the
            // apps-list layout does not check. The binding gets the same twelve arguments in the
            // same order.
            13 -> {
                val inflated = (target as AllGamesList).layoutInflater.inflate(2131558429, null, false)
                val linearLayout = ViewBindings.findChildViewById<View>(inflated, 2131361889) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131361889)}")
                ViewBindings.findChildViewById<View>(inflated, 2131361891) as ShimmerFrameLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131361891)}")
                val firstLayout = ViewBindings.findChildViewById<View>(inflated, 2131362139) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362139)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362140) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362140)}")
                val secondLayout = ViewBindings.findChildViewById<View>(inflated, 2131362142) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362142)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362143) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362143)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362147) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362147)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362154) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362154)}")
                val thirdLayout = ViewBindings.findChildViewById<View>(inflated, 2131362155) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362155)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362165) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362165)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362385) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362385)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362500) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362500)}")
                val imageView = ViewBindings.findChildViewById<View>(inflated, 2131362504) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362504)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362522) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362522)}")
                // One of the extra checks: present and typed, but dropped rather than stored in
                // the binding.
                ViewBindings.findChildViewById<View>(inflated, 2131362527) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362527)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362528) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362528)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362534) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362534)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362542) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362542)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362557) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362557)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362563) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362563)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362586) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362586)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362591) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362591)}")
                val fourthLayout = ViewBindings.findChildViewById<View>(inflated, 2131363105) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363105)}")
                val lottieView = ViewBindings.findChildViewById<View>(inflated, 2131363147) as LottieAnimationView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363147)}")
                val recyclerView = ViewBindings.findChildViewById<View>(inflated, 2131363165) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363165)}")
                val secondImageView = ViewBindings.findChildViewById<View>(inflated, 2131363215) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363215)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363472) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363472)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363499) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363499)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363500) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363500)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363504) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363504)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363505) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363505)}")
                val firstTextView = ViewBindings.findChildViewById<View>(inflated, 2131363506) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363506)}")
                val secondTextView = ViewBindings.findChildViewById<View>(inflated, 2131363507) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363507)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363524) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363524)}")
                // Argument order matches the AppsListBinding call in inflateAppsListBinding; the
                // two classes take the same sequence of view types.
                return AllGamesListBinding(inflated as ConstraintLayout, linearLayout, firstLayout, secondLayout, thirdLayout, imageView, fourthLayout, lottieView, recyclerView, secondImageView, firstTextView, secondTextView)
            }
            14 -> return runAction()
            15 -> return inflateActivityBinding()
            // Kind 16 inflates the screen-mirroring layout and returns eight values in
            // MiracastBinding.
            16 -> {
                val inflated = (target as MiracastActivity).layoutInflater.inflate(2131558455, null, false)
                val firstImageView = ViewBindings.findChildViewById<View>(inflated, 2131362030) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362030)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362082) as ShimmerFrameLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362082)}")
                // Unlike most branches, the root cast sits in the middle of the lookups, so a
                // non-ConstraintLayout root throws ClassCastException before the remaining
                // children are checked.
                val root = inflated as ConstraintLayout
                ViewBindings.findChildViewById<View>(inflated, 2131362477) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362477)}")
                val containerLayout = ViewBindings.findChildViewById<View>(inflated, 2131362607) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362607)}")
                val button = ViewBindings.findChildViewById<View>(inflated, 2131362928) as Button? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362928)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363189) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363189)}")
                // This one needs AppCompatImageView specifically; a plain ImageView in the layout
                // would fail the cast even though its siblings accept ImageView.
                val appCompatImageView = ViewBindings.findChildViewById<View>(inflated, 2131363274) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363274)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363388) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363388)}")
                val secondImageView = ViewBindings.findChildViewById<View>(inflated, 2131363421) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363421)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363423) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363423)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363424) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363424)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363425) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363425)}")
                val recyclerView = ViewBindings.findChildViewById<View>(inflated, 2131363433) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363433)}")
                val textView = ViewBindings.findChildViewById<View>(inflated, 2131363495) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363495)}")
                // Eight arguments: root, first image, container, button, AppCompat image, second
                // image, list, text view.
                return MiracastBinding(root, firstImageView, containerLayout, button, appCompatImageView, secondImageView, recyclerView, textView)
            }
            // Kinds 17, 19 and 20 have the same shape: a container, an image, a row of cards and a
            // text view are required, yet the returned binding keeps only the root and the image
            // view.
            17 -> {
                val inflated = (target as AndroidTvRemote).layoutInflater.inflate(2131558431, null, false)
                ViewBindings.findChildViewById<View>(inflated, 2131362158) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362158)}")
                // The single child handed to ImageCardBinding besides the root.
                val imageView = ViewBindings.findChildViewById<View>(inflated, 2131362576) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362576)}")
                val root = inflated as ConstraintLayout
                // Fifteen card lookups follow, each required to be a MaterialCardView; none is
                // kept in the binding, so this run only enforces the layout's structure.
                ViewBindings.findChildViewById<View>(inflated, 2131362887) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362887)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362888) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362888)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362889) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362889)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362890) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362890)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362891) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362891)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362892) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362892)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362894) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362894)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362895) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362895)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362896) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362896)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362897) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362897)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362898) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362898)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362899) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362899)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362900) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362900)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362901) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362901)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362902) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362902)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363478) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363478)}")
                // Two arguments only: any code needing the cards or the text view has to look them
                // up again from root.
                return ImageCardBinding(root, imageView)
            }
            // Kind 18 requires a single GridLayout, written with an explicit if instead of an
            // elvis but with the same outcome: NullPointerException naming the id when it is
            // missing.
            18 -> {
                val inflated = (target as LayoutDrawingTesting).layoutInflater.inflate(2131558451, null, false)
                val drawingContainer = ViewBindings.findChildViewById<View>(inflated, 2131362432) as GridLayout?
                if (drawingContainer == null) throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362432)}")
                // GridBinding gets the root cast to ConstraintLayout and the grid.
                return GridBinding(inflated as ConstraintLayout, drawingContainer)
            }
            // Kind 19 repeats kind 17's checks with RokutvRemote's inflater and its own layout,
            // returning RokuRemoteBinding.
            19 -> {
                val inflated = (target as RokutvRemote).layoutInflater.inflate(2131558460, null, false)
                ViewBindings.findChildViewById<View>(inflated, 2131362158) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362158)}")
                val imageView = ViewBindings.findChildViewById<View>(inflated, 2131362576) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362576)}")
                val root = inflated as ConstraintLayout
                ViewBindings.findChildViewById<View>(inflated, 2131362887) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362887)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362888) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362888)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362889) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362889)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362890) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362890)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362891) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362891)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362892) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362892)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362894) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362894)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362895) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362895)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362896) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362896)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362897) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362897)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362898) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362898)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362899) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362899)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362900) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362900)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362901) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362901)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362902) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362902)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363478) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363478)}")
                // Same two-value binding as kind 17, built from a different layout.
                return RokuRemoteBinding(root, imageView)
            }
            // Kind 20 differs from kinds 17 and 19: one id in the card row must be a
            // ConstraintLayout instead of a card, and a second text view is also required.
            20 -> {
                val inflated = (target as SamsungTvRemote).layoutInflater.inflate(2131558461, null, false)
                ViewBindings.findChildViewById<View>(inflated, 2131362158) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362158)}")
                val imageView = ViewBindings.findChildViewById<View>(inflated, 2131362576) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362576)}")
                val root = inflated as ConstraintLayout
                ViewBindings.findChildViewById<View>(inflated, 2131362887) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362887)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362888) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362888)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362889) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362889)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362890) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362890)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362891) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362891)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362892) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362892)}")
                // At this id the Samsung layout must hold a ConstraintLayout; a MaterialCardView
                // here would fail the cast.
                ViewBindings.findChildViewById<View>(inflated, 2131362893) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362893)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362895) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362895)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362896) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362896)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362897) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362897)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362898) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362898)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362899) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362899)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362900) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362900)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362901) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362901)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362902) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362902)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363478) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363478)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363502) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363502)}")
                // Only the root and image view are kept, as in the other remote layouts.
                return SamsungRemoteBinding(root, imageView)
            }
            // Kind 21 inflates the remote list layout and keeps six values: root, four container
            // layouts and one image view.
            21 -> {
                val inflated = (target as UniversalTvRemoteLists).layoutInflater.inflate(2131558468, null, false)
                val firstLayout = ViewBindings.findChildViewById<View>(inflated, 2131362152) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362152)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362158) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362158)}")
                val secondLayout = ViewBindings.findChildViewById<View>(inflated, 2131362159) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362159)}")
                // Named because it becomes the third container argument; the layout checked just
                // above it is required but not kept.
                val thirdLayout = ViewBindings.findChildViewById<View>(inflated, 2131362160) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362160)}")
                val fourthLayout = ViewBindings.findChildViewById<View>(inflated, 2131362163) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362163)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362559) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362559)}")
                val imageView = ViewBindings.findChildViewById<View>(inflated, 2131362576) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362576)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362577) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362577)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362578) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362578)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362579) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362579)}")
                val root = inflated as ConstraintLayout
                ViewBindings.findChildViewById<View>(inflated, 2131363478) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363478)}")
                // Argument order is root, first, second, third and fourth layout, then the image;
                // the four containers share a type, so a reorder would compile silently.
                return UniversalRemoteBinding(root, firstLayout, secondLayout, thirdLayout, fourthLayout, imageView)
            }
            // Kind 22 goes through inflateActivityBinding's last branch, so target must be
            // AlbumVideosActivity.
            22 -> return inflateActivityBinding()
            // Kind 23 builds the largest binding, BrowserDetailBinding, from
            // CustomBrowserActivity's layout with twenty-two arguments.
            23 -> {
                val inflated = (target as CustomBrowserActivity).layoutInflater.inflate(2131558440, null, false)
                val imageView = ViewBindings.findChildViewById<View>(inflated, 2131362026) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362026)}")
                val frameLayout = ViewBindings.findChildViewById<View>(inflated, 2131362034) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362034)}")
                val firstLayout = ViewBindings.findChildViewById<View>(inflated, 2131362139) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362139)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362140) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362140)}")
                val secondLayout = ViewBindings.findChildViewById<View>(inflated, 2131362142) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362142)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362143) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362143)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362146) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362146)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362147) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362147)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362154) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362154)}")
                val thirdLayout = ViewBindings.findChildViewById<View>(inflated, 2131362155) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362155)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362165) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362165)}")
                // The only EditText required anywhere in invoke; it reaches the binding as the
                // seventh argument.
                val editText = ViewBindings.findChildViewById<View>(inflated, 2131362290) as EditText? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362290)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362500) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362500)}")
                // image1 through image12 come from twelve consecutive ids and are passed in that
                // order; changing the sequence would bind each field to a neighbouring view.
                val image1 = ViewBindings.findChildViewById<View>(inflated, 2131362507) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362507)}")
                val image2 = ViewBindings.findChildViewById<View>(inflated, 2131362508) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362508)}")
                val image3 = ViewBindings.findChildViewById<View>(inflated, 2131362509) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362509)}")
                val image4 = ViewBindings.findChildViewById<View>(inflated, 2131362510) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362510)}")
                val image5 = ViewBindings.findChildViewById<View>(inflated, 2131362511) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362511)}")
                val image6 = ViewBindings.findChildViewById<View>(inflated, 2131362512) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362512)}")
                val image7 = ViewBindings.findChildViewById<View>(inflated, 2131362513) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362513)}")
                val image8 = ViewBindings.findChildViewById<View>(inflated, 2131362514) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362514)}")
                val image9 = ViewBindings.findChildViewById<View>(inflated, 2131362515) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362515)}")
                val image10 = ViewBindings.findChildViewById<View>(inflated, 2131362516) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362516)}")
                val image11 = ViewBindings.findChildViewById<View>(inflated, 2131362517) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362517)}")
                val image12 = ViewBindings.findChildViewById<View>(inflated, 2131362518) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362518)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362522) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362522)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362527) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362527)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362528) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362528)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362542) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362542)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362557) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362557)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362563) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362563)}")
                // Kept as the twentieth argument, after the twelve numbered images.
                val iconView = ViewBindings.findChildViewById<View>(inflated, 2131362581) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362581)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362586) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362586)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362591) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362591)}")
                val root = inflated as ConstraintLayout
                ViewBindings.findChildViewById<View>(inflated, 2131363465) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363465)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363481) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363481)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363496) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363496)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363504) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363504)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363505) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363505)}")
                val firstTextView = ViewBindings.findChildViewById<View>(inflated, 2131363506) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363506)}")
                val secondTextView = ViewBindings.findChildViewById<View>(inflated, 2131363507) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363507)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363523) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363523)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363524) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363524)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363530) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363530)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363533) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363533)}")
                // Twenty-two arguments: root, image, frame, three layouts, edit text, twelve
                // images, icon, two text views.
                return BrowserDetailBinding(root, imageView, frameLayout, firstLayout, secondLayout, thirdLayout, editText, image1, image2, image3, image4, image5, image6, image7, image8, image9, image10, image11, image12, iconView, firstTextView, secondTextView)
            }
            // Kind 24 builds BrowserBinding for LoadWebsiteForCasting with thirteen arguments,
            // ending in the WebView.
            24 -> {
                val inflated = (target as LoadWebsiteForCasting).layoutInflater.inflate(2131558452, null, false)
                val firstLayout = ViewBindings.findChildViewById<View>(inflated, 2131362139) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362139)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362140) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362140)}")
                val secondLayout = ViewBindings.findChildViewById<View>(inflated, 2131362142) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362142)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362143) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362143)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362147) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362147)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362154) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362154)}")
                val thirdLayout = ViewBindings.findChildViewById<View>(inflated, 2131362155) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362155)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362156) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362156)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362165) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362165)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362166) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362166)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362500) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362500)}")
                // Seven images are kept from this layout, at ids that are not consecutive; they
                // enter the binding as image1 to image7 in lookup order.
                val image1 = ViewBindings.findChildViewById<View>(inflated, 2131362506) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362506)}")
                val image2 = ViewBindings.findChildViewById<View>(inflated, 2131362519) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362519)}")
                val image3 = ViewBindings.findChildViewById<View>(inflated, 2131362521) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362521)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362522) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362522)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362527) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362527)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362528) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362528)}")
                val image4 = ViewBindings.findChildViewById<View>(inflated, 2131362539) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362539)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362542) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362542)}")
                val image5 = ViewBindings.findChildViewById<View>(inflated, 2131362546) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362546)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362557) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362557)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362563) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362563)}")
                val image6 = ViewBindings.findChildViewById<View>(inflated, 2131362572) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362572)}")
                val image7 = ViewBindings.findChildViewById<View>(inflated, 2131362574) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362574)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362586) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362586)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362591) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362591)}")
                val root = inflated as ConstraintLayout
                ViewBindings.findChildViewById<View>(inflated, 2131363504) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363504)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363505) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363505)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363506) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363506)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363507) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363507)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363524) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363524)}")
                val textView = ViewBindings.findChildViewById<View>(inflated, 2131363531) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363531)}")
                // The WebView must be present and of that class; it is the last of the binding's
                // thirteen arguments.
                val webView = ViewBindings.findChildViewById<View>(inflated, 2131363594) as WebView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363594)}")
                return BrowserBinding(root, firstLayout, secondLayout, thirdLayout, image1, image2, image3, image4, image5, image6, image7, textView, webView)
            }
            // Kind 25 builds SwipeRefreshBinding for AllSavedDrawings with twelve arguments.
            25 -> {
                val inflated = (target as AllSavedDrawings).layoutInflater.inflate(2131558430, null, false)
                val linearLayout = ViewBindings.findChildViewById<View>(inflated, 2131361889) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131361889)}")
                ViewBindings.findChildViewById<View>(inflated, 2131361891) as ShimmerFrameLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131361891)}")
                val imageView = ViewBindings.findChildViewById<View>(inflated, 2131362074) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362074)}")
                val firstLayout = ViewBindings.findChildViewById<View>(inflated, 2131362139) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362139)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362140) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362140)}")
                val secondLayout = ViewBindings.findChildViewById<View>(inflated, 2131362142) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362142)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362143) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362143)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362147) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362147)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362154) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362154)}")
                val thirdLayout = ViewBindings.findChildViewById<View>(inflated, 2131362155) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362155)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362165) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362165)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362262) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362262)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362500) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362500)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362522) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362522)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362528) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362528)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362535) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362535)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362557) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362557)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362563) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362563)}")
                val secondImageView = ViewBindings.findChildViewById<View>(inflated, 2131362580) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362580)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362586) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362586)}")
                ViewBindings.findChildViewById<View>(inflated, 2131362591) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131362591)}")
                val fourthLayout = ViewBindings.findChildViewById<View>(inflated, 2131363065) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363065)}")
                val recyclerView = ViewBindings.findChildViewById<View>(inflated, 2131363166) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363166)}")
                val appCompatImageView = ViewBindings.findChildViewById<View>(inflated, 2131363214) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363214)}")
                // A SwipeRefreshLayout must exist here; it becomes the eleventh constructor
                // argument.
                val swipeRefreshLayout = ViewBindings.findChildViewById<View>(inflated, 2131363320) as SwipeRefreshLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363320)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363478) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363478)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363498) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363498)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363501) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363501)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363504) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363504)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363505) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363505)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363506) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363506)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363507) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363507)}")
                ViewBindings.findChildViewById<View>(inflated, 2131363524) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363524)}")
                // Checked for presence only with no cast, so any View subclass satisfies this id.
                val bottomView = ViewBindings.findChildViewById<View>(inflated, 2131363577) ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(2131363577)}")
                // Twelve arguments: root, linear layout, image, three layouts, second image,
                // fourth layout, list, AppCompat image, refresh layout, bottom view.
                return SwipeRefreshBinding(inflated as ConstraintLayout, linearLayout, imageView, firstLayout, secondLayout, thirdLayout, secondImageView, fourthLayout, recyclerView, appCompatImageView, swipeRefreshLayout, bottomView)
            }
            // Kind 26 copies every header name from the map into a new LinkedHashSet.
            26 -> {
                val src = target as CioHeaderMap
                // Sized to the header count; LinkedHashSet keeps first-seen order and drops
                // repeats, so names that compare equal after toString collapse to one. Example:
                // names A, B, A give the set A, B of size 2. Comparison is by string equality, so
                // names differing only in case are both kept.
                return LinkedHashSet<String>(src.headers.size).also { dst ->
                    for (index in 0 until src.headers.size) {
                        // Indexes 0 up to size minus 1; an empty header map yields an empty set.
                        dst.add(src.headers.nameAt(index).toString())
                    }
                }
            }
            // Kind 27 hands back target itself, unwrapped. The test is always true on this branch,
            // so the Lazy is never read here.
            27 -> return if (kind == 27) target else (target as Lazy<*>).value
            // Kind 28 always takes the else side, because kind is 28 and not 27. target must be a
            // Lazy, and its value is returned.
            28 -> return if (kind == 27) target else (target as Lazy<*>).value
            else -> {
                // Reached for any kind not listed above. target must be a ResponseWrapper; the
                // lookup on its source value runs first, so if it throws, no DialogResult is
                // built.
                val response = target as ResponseWrapper
                ResponseUtils.lookup(response.source.value())
                val secure = "http" == "https"
                // A fresh DialogResult per call, holding the wrapped response and the secure flag
                // computed above.
                val result = DialogResult()
                result.response = response
                result.secure = secure
                return result
            }
        }
    }
}
