/*
 * Shows a premium purchase screen that loops a bundled tutorial video, fills plan rows and a
 * description with prices read from PremiumPrefs, and wires each plan row and button to a click
 * handler. onCreate builds the view binding, runs init to create the prefs and two BillingManager
 * instances, then starts the player and fills in the text. The billing callbacks store the
 * SkuDetails they receive and write prices and purchase flags back into PremiumPrefs. The
 * lifecycle overrides save and restore the player position and play flag, using a different pair
 * of callbacks depending on the SDK level.
 */
package com.pelvalix.mirroring.cast.tv.inapp

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.callbacks2.DeferredActionRunnable
import app.callbacks2.PurchaseObserver
import app.dialog.BaseActivity
import app.pro.AdPresenter
import app.pro.BillingManager
import app.pro.ConnectionStatusHolder
import app.pro.InAppPurchaseListener2
import app.pro.PlanClickListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.prefs.ThrottledClickListener
import app.ui.binding.PremiumScreenBinding
import app.util.SwitchedLambda
import com.android.billingclient.api.SkuDetails
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.pelvalix.mirroring.cast.tv.R

class PremiumDialogThird : BaseActivity(), InAppPurchaseListener2, AdPresenter {
    /**
     * Set once in onCreate after every required view is found; all later reads go through ?. so
     * they are no-ops before then.
     */
    var binding: PremiumScreenBinding? = null
    /**
     * Assigned in init; every price read and write in this class is skipped while it is null.
     */
    var premiumManager: PremiumPrefs? = null
    var primaryBillingHandler: BillingManager? = null
    var secondaryBillingHandler: BillingManager? = null
    var monthlySku: SkuDetails? = null
    var yearlySku: SkuDetails? = null
    var oneTimeSku: SkuDetails? = null
    /**
     * The annual ID stays selected until onSubscribed replaces it.
     */
    var subscriptionType = "screen_mirroring_annually"

    /**
     * Set from the "coming_app_update" intent extra, which defaults to false; when true, onCreate
     * does not observe the connection status.
     */
    var comingFromAppUpdate = false

    /**
     * Starts as true with position 0, so the first onStart or onResume plays the video from the
     * beginning.
     */
    private var playWhenReady = true
    private var playbackPosition: Long = 0

    var defaultPlanLabel = "Yearly"
    /**
     * Created in onCreate and released in onDestroy.
     */
    private var player: ExoPlayer? = null

    /**
     * The language-wrapped context is applied before super sees it; a null newBase is passed
     * through as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            newBase?.let {
                AppUtils.wrapContextWithLanguage(it)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and attachToRoot false, so the returned view is
        // the layout's own root, later cast to ConstraintLayout.
        val rootView = layoutInflater.inflate(2131558786, null, false)
        // Views are looked up one by one; the first missing one is reported
        var missingId = 0
        // The block yields null at the first failed lookup, and missingId then still holds that
        // ID, so the throw below names the right resource.
        val inflatedBinding = run {
            missingId = 2131361967
            val annualPlanLayout = ViewBindings.findChildViewById<View>(rootView, missingId) as ConstraintLayout? ?: return@run null
            missingId = 2131361968
            // Views that are only null-checked must exist in the layout but are not handed to the
            // binding.
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131361969
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131361971
            val annualPriceText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run null
            missingId = 2131362055
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as ConstraintLayout?) == null) return@run null
            missingId = 2131362096
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131362172
            val imageButton = ViewBindings.findChildViewById<View>(rootView, missingId) as ImageView? ?: return@run null
            missingId = 2131362192
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as ConstraintLayout?) == null) return@run null
            missingId = 2131362269
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131362623
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131362624
            val lifetimePlanLayout = ViewBindings.findChildViewById<View>(rootView, missingId) as ConstraintLayout? ?: return@run null
            missingId = 2131362625
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131362627
            val lifetimePriceText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run null
            missingId = 2131362652
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as LinearLayout?) == null) return@run null
            missingId = 2131362669
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as LinearLayout?) == null) return@run null
            missingId = 2131362936
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131362937
            val monthlyPlanLayout = ViewBindings.findChildViewById<View>(rootView, missingId) as ConstraintLayout? ?: return@run null
            missingId = 2131362941
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131362940
            val monthlyPriceText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run null
            missingId = 2131363146
            val linkText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run null
            missingId = 2131363311
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131363341
            val secondLinkText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run null
            missingId = 2131363352
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131363353
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131363368
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131363370
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) == null) return@run null
            missingId = 2131363448
            val actionButton = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run null
            missingId = 2131363490
            val descriptionText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run null
            missingId = 2131363553
            val playerView = ViewBindings.findChildViewById<View>(rootView, missingId) as PlayerView? ?: return@run null
            missingId = 2131363558
            val backgroundView = ViewBindings.findChildViewById<View>(rootView, missingId) as View? ?: return@run null
            missingId = 2131363618
            val trialText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run null
            // Only the views kept in vals reach the binding, and each is non-null here because any
            // missing one returned early.
            PremiumScreenBinding(
                rootView as ConstraintLayout, annualPlanLayout, annualPriceText, imageButton,
                lifetimePlanLayout, lifetimePriceText, monthlyPlanLayout, monthlyPriceText, linkText,
                secondLinkText, actionButton, descriptionText, playerView, backgroundView,
                trialText
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        binding = inflatedBinding
        setContentView(rootView)
        comingFromAppUpdate = intent.getBooleanExtra("coming_app_update", false)
        // init must run before the price lookups below; without it premiumManager is null, each
        // premiumManager?.let yields null, TextUtils.isEmpty(null) is true, and the screen shows
        // the fixed fallback description while the price rows keep their layout text.
        init()

        val builder = ExoPlayer.Builder(this)
        // A builder builds one player only; ExoPlayer.Builder.build checks this itself.
        val newPlayer = builder.build()
        player = newPlayer
        binding?.playerView?.player = newPlayer
        // The android.resource scheme with the package name and the raw resource ID addresses the
        // bundled tutorial clip.
        val itemPath = "android.resource://" + packageName + "/" + R.raw.tutorial
        val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(itemPath))
        player?.setMediaItems(listOf(mediaItem))
        // repeat all
        player?.repeatMode = 2
        // prepare loads the item, and with playWhenReady true playback starts as soon as it is
        // ready.
        player?.prepare()
        player?.playWhenReady = true
        // Runs DeferredActionRunnable with code 5 on the main thread 3000 ms after onCreate.
        Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(this, 5), 3000)
        val myAnim = AnimationUtils.loadAnimation(this, R.anim.scale)
        binding?.actionButton?.startAnimation(myAnim)
        // The monthly price decides both the monthly row and the description; for example, with a
        // stored monthly price of "$1.99" the row reads "$1.99" followed by the per_week string.
        if (!TextUtils.isEmpty(premiumManager?.let { PremiumPrefs.getMonthlyPrice() })) {
            binding?.monthlyPriceText?.text = "${premiumManager?.let { PremiumPrefs.getMonthlyPrice() }}${resources.getString(R.string.per_week)}"
            binding?.descriptionText?.text = getString(
                R.string.iap_weekly,
                premiumManager?.let { PremiumPrefs.getMonthlyPrice() },
                premiumManager?.let { PremiumPrefs.getAnnuallyPrice() },
                premiumManager?.let { PremiumPrefs.getLifetimePrice() }
            )
        } else{
            // With no stored monthly price, the description uses fixed literal prices instead of
            // any stored ones.
            binding?.descriptionText?.text = getString(R.string.iap_weekly, "$6.50/month", "$20.00/year", "25.00")
        }
        if (!TextUtils.isEmpty(premiumManager?.let { PremiumPrefs.getAnnuallyPrice() })) {
            // Builds the free_trial string, a space, the annual price, a slash, then the
            // text_weekly_ string.
            binding?.trialText?.text = "${getString(R.string.free_trial)} ${premiumManager?.let { PremiumPrefs.getAnnuallyPrice() }}/${getString(R.string.text_weekly_)}"
        }
        // Checks the same annual price again, separately from the trial text, to fill the annual
        // row with the per_month suffix.
        if (!TextUtils.isEmpty(premiumManager?.let { PremiumPrefs.getAnnuallyPrice() })) {
            binding?.annualPriceText?.text = "${premiumManager?.let { PremiumPrefs.getAnnuallyPrice() }}${resources.getString(R.string.per_month)}"
        }
        if (!TextUtils.isEmpty(premiumManager?.let { PremiumPrefs.getLifetimePrice() })) {
            binding?.lifetimePriceText?.text = "${premiumManager?.let { PremiumPrefs.getLifetimePrice() }}${resources.getString(R.string.one_time_purchase)}"
        }

        // Every listener gets this activity and its own number from 0 to 5; that number is all
        // that tells these handlers apart here.
        binding?.imageButton?.setOnClickListener(PlanClickListener(this, 0))
        binding?.monthlyPlanLayout?.setOnClickListener(PlanClickListener(this, 1))
        binding?.annualPlanLayout?.setOnClickListener(PlanClickListener(this, 2))
        binding?.lifetimePlanLayout?.setOnClickListener(PlanClickListener(this, 3))
        // The action button's click passes through ThrottledClickListener before SwitchedLambda
        // with code 14 is invoked.
        binding?.actionButton?.setOnClickListener(ThrottledClickListener { SwitchedLambda(this, 14).invoke() })
        binding?.linkText?.setOnClickListener(PlanClickListener(this, 4))
        binding?.secondLinkText?.setOnClickListener(PlanClickListener(this, 5))

        if (!comingFromAppUpdate) {
            // The observer is registered with this activity as lifecycle owner, so observation is
            // tied to this screen's lifecycle.
            ConnectionStatusHolder.status.observe(this, PurchaseObserver(this, 11))
        }

    }

    fun init() {
        // premiumManager is assigned before either BillingManager is created, so callbacks from
        // them find the prefs already set.
        premiumManager = PremiumPrefs.getInstance(this)
        // The cast picks which listener interface each BillingManager receives; this activity
        // implements both.
        primaryBillingHandler = BillingManager(this, this as InAppPurchaseListener2)
        secondaryBillingHandler = BillingManager(this, this as AdPresenter)
        AppUtils.logFirebaseEvent(this, "pro_screen_2_PremiumDialogThird")
    }


    override fun onMonthlyPlan(details: SkuDetails?) {
        monthlySku = details
    }

    override fun onAnnuallyPlan(skuDetails: SkuDetails?) {
        // The price is written to prefs before the details are kept; a null skuDetails stores a
        // null price.
        premiumManager?.let { PremiumPrefs.setAnnuallyPrice(skuDetails?.price) }
        yearlySku = skuDetails
    }

    override fun setSkuDetails(details: SkuDetails?) {
        oneTimeSku = details
    }

    override fun onUnsubscribed() {
        // Clears the purchased flag that onSubscribed sets.
        premiumManager?.let { PremiumPrefs.setAppPurchased(false) }
    }

    override fun onWeeklyPlan(details: SkuDetails?) {}

    override fun onSubscribed(subscriptionType: String) {
        // The parameter shadows the field, so the qualified this is needed to replace the stored
        // subscription ID.
        premiumManager?.let { PremiumPrefs.setAppPurchased(true) }
        this@PremiumDialogThird.subscriptionType = subscriptionType
    }

    override fun onAnnuallyNoTrialPlan(skuDetails: SkuDetails?) {
        // Stores the no-trial annual price separately from the annual price written by
        // onAnnuallyPlan.
        premiumManager?.let { PremiumPrefs.setAnnualPriceNoTrial(skuDetails?.price) }
    }

    override fun onAnnuallyPlanSecond(skuDetails: SkuDetails?) {
        premiumManager?.let { PremiumPrefs.setAnnuallyPriceSecond(skuDetails?.price) }
    }

    override fun disableAds() {
        // disableAds and enableAds only flip the forever-purchased flag, to false and true
        // respectively.
        premiumManager?.let { PremiumPrefs.setAppPurchasedForever(false) }
    }

    override fun enableAds() {
        premiumManager?.let { PremiumPrefs.setAppPurchasedForever(true) }
    }

    companion object {
        const val NONE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created in onCreate.
        player?.release()
    }

    override fun onBackPressed() {
        // super is not called, so the back key does not take the default path that finishes the
        // activity.
        Unit
    }

    override fun onPause() {
        super.onPause()
        // On SDK 23 and below, playback is saved here and restored in onResume; above 23, an
        // activity can stay visible while paused, so onStop and onStart do this instead.
        if (Util.SDK_INT <= 23) {
            // A null player stores position 0 and a false play flag.
            playbackPosition = player?.currentPosition ?: 0L
            playWhenReady = player?.playWhenReady ?: false
            player?.playWhenReady = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23) {
            // Restores the values saved in onPause, for example seeking back to 12000 ms if the
            // video was at 12 s when paused.
            player?.seekTo(playbackPosition)
            player?.playWhenReady = playWhenReady
        }
    }

    override fun onStart() {
        super.onStart()
        // Above SDK 23, the saved state is restored here; on the first start, this seeks to 0 and
        // plays.
        if (Util.SDK_INT > 23) {
            player?.seekTo(playbackPosition)
            player?.playWhenReady = playWhenReady
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            // Saves the position and play flag and then pauses, so the next onStart resumes from
            // the same point.
            playbackPosition = player?.currentPosition ?: 0L
            playWhenReady = player?.playWhenReady ?: false
            player?.playWhenReady = false
        }
    }

}
