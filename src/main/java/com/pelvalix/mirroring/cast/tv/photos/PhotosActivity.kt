/*
 * Hosts the photo section: a tabbed pager fed by TabPagerAdapter, surrounded by header controls
 * and an ad slot. onCreate inflates the layout, resolves every required view by id and throws with
 * the resource name of the first one absent. It then wires the pager to the tabs and attaches
 * PhotosClickListener instances with flags 0 to 3. One control is hidden while the main screen
 * reports casting. The banner and offer dialog follow the same purchase and retry-counter rules as
 * the other photo screens, and destroying the activity stops the local server.
 */
package com.pelvalix.mirroring.cast.tv.photos

import app.ads.BannerAdManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.dialog.BaseActivity
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.casttotv.server.MyLocalServer
import app.ui.binding.TabbedPagerBinding
import app.photos.PhotosClickListener
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.callbacks2.PurchaseObserver
import app.audio.album.TabPagerAdapter
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.util.StringUtils

class PhotosActivity : BaseActivity() {

    /**
     * Flag passed to the first click listener; the others use the literals 1, 2 and 3.
     */
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Null only until onCreate fetches it, and the banner and dialog checks require it to be
     * non-null.
     */
    var premiumPrefs: PremiumPrefs? = null

    /**
     * Assigned in onCreate before any use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TabbedPagerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, and setContentView attaches it afterwards.
        val view = layoutInflater.inflate(2131558457, null, false)
        // Looks up the layout's views, failing on the first one that is missing
        var missingId = 2131361889
        // Each lookup records its id in missingId first. The block returns null at the first
        // absent view, and the elvis after it turns that into an exception naming the view.
        binding = run {
            val statusLayout = ViewBindings.findChildViewById<View>(view, 2131361889) as LinearLayout? ?: return@run null
            missingId = 2131361891
            val shimmerLayout = ViewBindings.findChildViewById<View>(view, 2131361891) as ShimmerFrameLayout? ?: return@run null
            missingId = 2131361985
            val appBarLayout = ViewBindings.findChildViewById<View>(view, 2131361985) as AppBarLayout? ?: return@run null
            missingId = 2131362030
            val profileImage = ViewBindings.findChildViewById<View>(view, 2131362030) as ImageView? ?: return@run null
            missingId = 2131362139
            val cardLayout = ViewBindings.findChildViewById<View>(view, 2131362139) as ConstraintLayout? ?: return@run null
            missingId = 2131362140
            val optionsLayout = ViewBindings.findChildViewById<View>(view, 2131362140) as ConstraintLayout? ?: return@run null
            missingId = 2131362142
            val headerLayout = ViewBindings.findChildViewById<View>(view, 2131362142) as ConstraintLayout? ?: return@run null
            missingId = 2131362143
            val toolbarLayout = ViewBindings.findChildViewById<View>(view, 2131362143) as ConstraintLayout? ?: return@run null
            missingId = 2131362147
            // Some views, like this one, are only checked for presence and never handed to the
            // binding. Removing them from the layout still makes startup throw.
            if (ViewBindings.findChildViewById<View>(view, 2131362147) as ConstraintLayout? == null) return@run null
            missingId = 2131362154
            if (ViewBindings.findChildViewById<View>(view, 2131362154) as ConstraintLayout? == null) return@run null
            missingId = 2131362155
            val scrollContainer = ViewBindings.findChildViewById<View>(view, 2131362155) as ConstraintLayout? ?: return@run null
            missingId = 2131362165
            val bottomLayout = ViewBindings.findChildViewById<View>(view, 2131362165) as ConstraintLayout? ?: return@run null
            missingId = 2131362500
            if (ViewBindings.findChildViewById<View>(view, 2131362500) as ImageView? == null) return@run null
            missingId = 2131362522
            val iconImage = ViewBindings.findChildViewById<View>(view, 2131362522) as ImageView? ?: return@run null
            missingId = 2131362527
            if (ViewBindings.findChildViewById<View>(view, 2131362527) as ImageView? == null) return@run null
            missingId = 2131362528
            if (ViewBindings.findChildViewById<View>(view, 2131362528) as ImageView? == null) return@run null
            missingId = 2131362542
            if (ViewBindings.findChildViewById<View>(view, 2131362542) as ImageView? == null) return@run null
            missingId = 2131362557
            if (ViewBindings.findChildViewById<View>(view, 2131362557) as ImageView? == null) return@run null
            missingId = 2131362563
            if (ViewBindings.findChildViewById<View>(view, 2131362563) as ImageView? == null) return@run null
            missingId = 2131362586
            if (ViewBindings.findChildViewById<View>(view, 2131362586) as ImageView? == null) return@run null
            missingId = 2131362591
            val actionImage = ViewBindings.findChildViewById<View>(view, 2131362591) as ImageView? ?: return@run null
            missingId = 2131363214
            val spacerView = ViewBindings.findChildViewById<View>(view, 2131363214) as ImageView? ?: return@run null
            missingId = 2131363325
            val tabs = ViewBindings.findChildViewById<View>(view, 2131363325) as TabLayout? ?: return@run null
            missingId = 2131363388
            if (ViewBindings.findChildViewById<View>(view, 2131363388) as TextView? == null) return@run null
            missingId = 2131363504
            if (ViewBindings.findChildViewById<View>(view, 2131363504) as TextView? == null) return@run null
            missingId = 2131363505
            if (ViewBindings.findChildViewById<View>(view, 2131363505) as TextView? == null) return@run null
            missingId = 2131363506
            val nameText = ViewBindings.findChildViewById<View>(view, 2131363506) as TextView? ?: return@run null
            missingId = 2131363507
            val bioText = ViewBindings.findChildViewById<View>(view, 2131363507) as TextView? ?: return@run null
            missingId = 2131363524
            if (ViewBindings.findChildViewById<View>(view, 2131363524) as TextView? == null) return@run null
            missingId = 2131363575
            val viewPager = ViewBindings.findChildViewById<View>(view, 2131363575) as ViewPager? ?: return@run null
            // Arguments are positional. Swapping two views of the same type would still compile
            // but bind each to the other's property.
            TabbedPagerBinding(
                view as ConstraintLayout, statusLayout, shimmerLayout, appBarLayout, profileImage,
                cardLayout, optionsLayout, headerLayout, toolbarLayout, scrollContainer, bottomLayout,
                iconImage, actionImage, spacerView, tabs, nameText, bioText, viewPager, 1
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.root)
        // Fetched after setContentView, since nothing before this point reads it.
        premiumPrefs = PremiumPrefs.getInstance(this)
        // The adapter uses the activity's own fragment manager. setupWithViewPager then builds the
        // tabs from the adapter's pages and titles.
        val tabPagerAdapter = TabPagerAdapter(this, supportFragmentManager, 1)
        (binding.emptyView as ViewPager).adapter = tabPagerAdapter
        (binding.spinnerView as TabLayout).setupWithViewPager(binding.emptyView as ViewPager)

        // spacerView is hidden when StringUtils.matches pairs "casting" with
        // MainActivity.currentScreen, and shown otherwise. The check runs only here, so a later
        // change of currentScreen does not update it.
        if (StringUtils.matches(
                "casting",
                MainActivity.currentScreen
            )
        ) {
            (binding.spacerView as ImageView).visibility = View.GONE
        } else {
            (binding.spacerView as ImageView).visibility = View.VISIBLE
        }
        (binding.spacerView as ImageView).setOnClickListener(PhotosClickListener(this, DEFAULT_FLAG))
        // spacerView took flag 0 just above. profileImage, headerLayout and scrollContainer take
        // 1, 2 and 3, giving one flag per source.
        binding.profileImage.setOnClickListener(PhotosClickListener(this, 1))
        // The activity is the lifecycle owner, so updates arrive only while it is at least
        // started, and the observer is removed when it is destroyed.
        ConnectionStatusHolder.status.observe(this, PurchaseObserver(this, 18))

        binding.headerLayout.setOnClickListener(PhotosClickListener(this, 2))
        (binding.scrollContainer as ConstraintLayout).setOnClickListener(PhotosClickListener(this, 3))
        // Selection is what lets a TextView with marquee ellipsizing scroll its text. If the
        // layout sets marquee on these views, their text stays still without this.
        binding.bioText.isSelected = true
        binding.nameText.isSelected = true
        // The purchase checks are static calls. The banner goes into statusLayout, which otherwise
        // becomes GONE and takes no space.
        if (AppUtils.isConnected(this@PhotosActivity) && premiumPrefs != null && !PremiumPrefs.isAppPurchased() && premiumPrefs != null && !PremiumPrefs.isAppPurchasedForever()
        ) {
            val bannerAds = BannerAdManager(this@PhotosActivity)
            bannerAds.loadBanner(binding.statusLayout)
        } else {
            binding.statusLayout.visibility = View.GONE
        }
        // For example, with a hate-dialog count of 2 and retryCount at 2, the dialog shows and
        // retryCount resets to 0.
        if (premiumPrefs != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this@PhotosActivity).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }


    override fun onDestroy() {
        // The server is stopped before super.onDestroy, on every destroy of this screen.
        MyLocalServer.stopServer()

        super.onDestroy()
    }
}
