/*
 * Builds a tabbed screen whose pages come from TabPagerAdapter, after checking that each listed
 * child view of the inflated layout exists. onCreate inflates the layout and looks up each child
 * by id inside a labelled run block. It then builds TabbedPagerBinding from the found views, links
 * the pager to the tabs, attaches click listeners and a status observer, and either hides the
 * banner area or loads a banner into it. A missing child leaves the block early and reaches a
 * single throw that names that id. The companion's navigateBack reaches the private
 * callSuperBackPressed from outside the instance.
 */
package com.pelvalix.mirroring.cast.tv.audios

import app.audio.album.TabPagerAdapter
import app.ads.BannerAdManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.callbacks2.PurchaseObserver
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import app.ui.binding.TabbedPagerBinding
import app.dialog.BaseActivity
import app.audios.artist.AudiosClickListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog

class AudiosActivity : BaseActivity() {
    /**
     * Assigned in onCreate, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myPrefHelper: PremiumPrefs


    /**
     * Set in onCreate only after every lookup succeeds; if any lookup fails, it stays
     * uninitialised and the activity throws instead.
     */
    lateinit var binding: TabbedPagerBinding


    override fun attachBaseContext(newBase: Context?) {
        // A null base is passed to super unchanged; any other base is replaced by the context
        // returned from AppUtils.wrapContextWithLanguage.
        val context: Context? = if (newBase != null) {
            AppUtils.wrapContextWithLanguage(newBase)
        } else {
            null
        }
        super.attachBaseContext(context)

    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    // Runs the superclass back handling; called from the click listeners
    private fun callSuperBackPressed() {
        // Because this helper is private, navigateBack in the companion is the only way shown here
        // to reach super.onBackPressed from outside an instance.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent is null and attachToRoot is false, so the inflated root is detached until
        // setContentView installs it.
        val view = layoutInflater.inflate(2131558434, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = 2131361889
        // Each step sets id before its lookup, so a failed lookup leaves id holding that child's
        // id for the throw after the block. A child that is present but of another type throws
        // ClassCastException from the cast instead.
        run lookup@{
            val statusLayout = ViewBindings.findChildViewById<View>(view, 2131361889) as LinearLayout? ?: return@lookup
            id = 2131361891
            val shimmerLayout = ViewBindings.findChildViewById<View>(view, 2131361891) as ShimmerFrameLayout? ?: return@lookup
            id = 2131361986
            val appBarLayout = ViewBindings.findChildViewById<View>(view, 2131361986) as AppBarLayout? ?: return@lookup
            id = 2131362030
            val profileImage = ViewBindings.findChildViewById<View>(view, 2131362030) as ImageView? ?: return@lookup
            id = 2131362139
            val tabContainer = ViewBindings.findChildViewById<View>(view, 2131362139) as ConstraintLayout? ?: return@lookup
            id = 2131362140
            val headerLayout = ViewBindings.findChildViewById<View>(view, 2131362140) as ConstraintLayout? ?: return@lookup
            id = 2131362142
            val bottomBar = ViewBindings.findChildViewById<View>(view, 2131362142) as ConstraintLayout? ?: return@lookup
            id = 2131362143
            val menuLayout = ViewBindings.findChildViewById<View>(view, 2131362143) as ConstraintLayout? ?: return@lookup
            id = 2131362147
            // The result is discarded; this lookup only enforces that the child is present.
            ViewBindings.findChildViewById<View>(view, 2131362147) as ConstraintLayout? ?: return@lookup
            id = 2131362154
            ViewBindings.findChildViewById<View>(view, 2131362154) as ConstraintLayout? ?: return@lookup
            id = 2131362155
            val fabView = ViewBindings.findChildViewById<View>(view, 2131362155) as ConstraintLayout? ?: return@lookup
            id = 2131362165
            val footerLayout = ViewBindings.findChildViewById<View>(view, 2131362165) as ConstraintLayout? ?: return@lookup
            id = 2131362500
            ViewBindings.findChildViewById<View>(view, 2131362500) as ImageView? ?: return@lookup
            id = 2131362522
            val leftIcon = ViewBindings.findChildViewById<View>(view, 2131362522) as ImageView? ?: return@lookup
            id = 2131362527
            ViewBindings.findChildViewById<View>(view, 2131362527) as ImageView? ?: return@lookup
            id = 2131362528
            ViewBindings.findChildViewById<View>(view, 2131362528) as ImageView? ?: return@lookup
            id = 2131362542
            ViewBindings.findChildViewById<View>(view, 2131362542) as ImageView? ?: return@lookup
            id = 2131362557
            ViewBindings.findChildViewById<View>(view, 2131362557) as ImageView? ?: return@lookup
            id = 2131362563
            ViewBindings.findChildViewById<View>(view, 2131362563) as ImageView? ?: return@lookup
            id = 2131362586
            ViewBindings.findChildViewById<View>(view, 2131362586) as ImageView? ?: return@lookup
            id = 2131362591
            val rightIcon = ViewBindings.findChildViewById<View>(view, 2131362591) as ImageView? ?: return@lookup
            id = 2131363214
            val spacerView = ViewBindings.findChildViewById<View>(view, 2131363214) as ImageView? ?: return@lookup
            id = 2131363325
            val tabs = ViewBindings.findChildViewById<View>(view, 2131363325) as TabLayout? ?: return@lookup
            id = 2131363388
            ViewBindings.findChildViewById<View>(view, 2131363388) as TextView? ?: return@lookup
            id = 2131363504
            ViewBindings.findChildViewById<View>(view, 2131363504) as TextView? ?: return@lookup
            id = 2131363505
            ViewBindings.findChildViewById<View>(view, 2131363505) as TextView? ?: return@lookup
            id = 2131363506
            val nameText = ViewBindings.findChildViewById<View>(view, 2131363506) as TextView? ?: return@lookup
            id = 2131363507
            val bioText = ViewBindings.findChildViewById<View>(view, 2131363507) as TextView? ?: return@lookup
            id = 2131363524
            ViewBindings.findChildViewById<View>(view, 2131363524) as TextView? ?: return@lookup
            id = 2131363575
            val pager = ViewBindings.findChildViewById<View>(view, 2131363575) as ViewPager? ?: return@lookup
            // Cast only after every lookup has passed, so a wrong root type surfaces here as
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = TabbedPagerBinding(
                root, statusLayout, shimmerLayout,
                appBarLayout, profileImage, tabContainer, headerLayout,
                bottomBar, menuLayout, fabView, footerLayout,
                leftIcon, rightIcon, spacerView, tabs, nameText,
                bioText, pager, 0
            )
            // The content view is set after the binding is complete, so the code below reads views
            // that are already attached.
            setContentView(root)

            val tabPagerAdapter = TabPagerAdapter(this, getSupportFragmentManager(), 0)
            val viewPager = binding.emptyView as ViewPager
            viewPager.setAdapter(tabPagerAdapter)
            // The binding's emptyView is used as the pager and its spinnerView as the tab strip.
            val tabLayout = binding.spinnerView as TabLayout
            // setupWithViewPager builds tabs from the pager's current adapter, which is why the
            // adapter is set first.
            tabLayout.setupWithViewPager(viewPager)

            myPrefHelper = PremiumPrefs.getInstance(this)
            // The spacer icon is hidden when MainActivity.currentScreen is "casting".
            if ("casting" == MainActivity.currentScreen) {
                binding.spacerView.setVisibility(View.GONE)
            } else {
                binding.spacerView.setVisibility(View.VISIBLE)
            }

            // One listener class serves every clickable view; the integer passed with each one (0
            // to 4) selects which instance is created.
            binding.spacerView.setOnClickListener(AudiosClickListener(this, 0))
            binding.profileImage.setOnClickListener(AudiosClickListener(this, 1))
            // This activity is passed to observe as the owner, so the observer is tied to its
            // lifecycle.
            ConnectionStatusHolder.status.observe(this, PurchaseObserver(this, 4))
            binding.tabContainer.setOnClickListener(AudiosClickListener(this, 2))
            binding.bottomBar.setOnClickListener(AudiosClickListener(this, 3))
            binding.fabView.setOnClickListener(AudiosClickListener(this, 4))




            // A TextView's marquee scrolls only while the view is selected, so both texts are
            // selected here.
            binding.bioText.setSelected(true)
            binding.nameText.setSelected(true)
            // There are three outcomes: offline hides statusLayout; online with either purchase
            // flag set hides it; online without a purchase loads a banner into it.
            if (AppUtils.isConnected(this)) {
                if (PremiumPrefs.isAppPurchased() || PremiumPrefs.isAppPurchasedForever()) {
                    binding.statusLayout.setVisibility(View.GONE)
                } else {
                    BannerAdManager(this).loadBanner(binding.statusLayout)
                }
            } else {
                binding.statusLayout.setVisibility(View.GONE)
            }
            val hateDialogCount: Int = PremiumPrefs.getHateDialogCount()
            val i: Int = AppUtils.retryCount
            // The dialog opens only on an exact match. For example, a hate dialog count of 3 with
            // retryCount 3 shows it and resets retryCount to 0, while retryCount 2 shows nothing.
            // retryCount is not incremented here.
            if (i == hateDialogCount) {
                MainOfferDialog(this).showMainOfferDialog(
                    this,
                    10,
                    false,
                    false
                )
                AppUtils.retryCount = 0
            }
            // Returning from onCreate skips the throw that follows the block.
            return
        }
        // Reached only through a return@lookup. For example, if the tabs lookup fails, id still
        // holds the tabs id, and getResourceName puts its resource name into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        @JvmStatic
        fun navigateBack(activity: AudiosActivity) {
            activity.callSuperBackPressed()
        }
    }
}
