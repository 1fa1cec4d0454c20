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
import com.bumptech.glide.d_2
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
import prefs.AppUtils
import app.prefs.PremiumPrefs
import util.ObjectUtils

class PhotosActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var premiumPrefs: PremiumPrefs? = null

    /**
     * Assigned once in onCreate before any use; reading it earlier throws.
     */
    lateinit var binding: TabbedPagerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558457, null, false)
        // Looks up the layout's views, failing on the first one that is missing
        var missingId = 2131361889
        binding = run {
            // missingId is set before each lookup, so the exception names the first missing view.
            // Lookups that only test for null must exist in the layout but are not stored in the
            // binding.
            val statusLayout = d_2.A(2131361889, view) as LinearLayout? ?: return@run null
            missingId = 2131361891
            val shimmerLayout = d_2.A(2131361891, view) as ShimmerFrameLayout? ?: return@run null
            missingId = 2131361985
            val appBarLayout = d_2.A(2131361985, view) as AppBarLayout? ?: return@run null
            missingId = 2131362030
            val profileImage = d_2.A(2131362030, view) as ImageView? ?: return@run null
            missingId = 2131362139
            val cardLayout = d_2.A(2131362139, view) as ConstraintLayout? ?: return@run null
            missingId = 2131362140
            val optionsLayout = d_2.A(2131362140, view) as ConstraintLayout? ?: return@run null
            missingId = 2131362142
            val headerLayout = d_2.A(2131362142, view) as ConstraintLayout? ?: return@run null
            missingId = 2131362143
            val toolbarLayout = d_2.A(2131362143, view) as ConstraintLayout? ?: return@run null
            missingId = 2131362147
            if (d_2.A(2131362147, view) as ConstraintLayout? == null) return@run null
            missingId = 2131362154
            if (d_2.A(2131362154, view) as ConstraintLayout? == null) return@run null
            missingId = 2131362155
            val scrollContainer = d_2.A(2131362155, view) as ConstraintLayout? ?: return@run null
            missingId = 2131362165
            val bottomLayout = d_2.A(2131362165, view) as ConstraintLayout? ?: return@run null
            missingId = 2131362500
            if (d_2.A(2131362500, view) as ImageView? == null) return@run null
            missingId = 2131362522
            val iconImage = d_2.A(2131362522, view) as ImageView? ?: return@run null
            missingId = 2131362527
            if (d_2.A(2131362527, view) as ImageView? == null) return@run null
            missingId = 2131362528
            if (d_2.A(2131362528, view) as ImageView? == null) return@run null
            missingId = 2131362542
            if (d_2.A(2131362542, view) as ImageView? == null) return@run null
            missingId = 2131362557
            if (d_2.A(2131362557, view) as ImageView? == null) return@run null
            missingId = 2131362563
            if (d_2.A(2131362563, view) as ImageView? == null) return@run null
            missingId = 2131362586
            if (d_2.A(2131362586, view) as ImageView? == null) return@run null
            missingId = 2131362591
            val actionImage = d_2.A(2131362591, view) as ImageView? ?: return@run null
            missingId = 2131363214
            val spacerView = d_2.A(2131363214, view) as ImageView? ?: return@run null
            missingId = 2131363325
            val tabs = d_2.A(2131363325, view) as TabLayout? ?: return@run null
            missingId = 2131363388
            if (d_2.A(2131363388, view) as TextView? == null) return@run null
            missingId = 2131363504
            if (d_2.A(2131363504, view) as TextView? == null) return@run null
            missingId = 2131363505
            if (d_2.A(2131363505, view) as TextView? == null) return@run null
            missingId = 2131363506
            val nameText = d_2.A(2131363506, view) as TextView? ?: return@run null
            missingId = 2131363507
            val bioText = d_2.A(2131363507, view) as TextView? ?: return@run null
            missingId = 2131363524
            if (d_2.A(2131363524, view) as TextView? == null) return@run null
            missingId = 2131363575
            val viewPager = d_2.A(2131363575, view) as ViewPager? ?: return@run null
            TabbedPagerBinding(
                view as ConstraintLayout, statusLayout, shimmerLayout, appBarLayout, profileImage,
                cardLayout, optionsLayout, headerLayout, toolbarLayout, scrollContainer, bottomLayout,
                iconImage, actionImage, spacerView, tabs, nameText, bioText, viewPager, 1
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.root)
        premiumPrefs = PremiumPrefs.getInstance(this)
        // The adapter must be attached before setupWithViewPager, so that the tabs are filled from
        // its page titles straight away.
        val tabPagerAdapter = TabPagerAdapter(this, supportFragmentManager, 1)
        (binding.viewPager as ViewPager).adapter = tabPagerAdapter
        (binding.tabs as TabLayout).setupWithViewPager(binding.viewPager as ViewPager)

        // The spacer image is hidden only while MainActivity.currentScreen equals "casting" and is
        // shown in every other case.
        if (ObjectUtils.isEqual(
                "casting",
                MainActivity.currentScreen
            )
        ) {
            (binding.spacerView as ImageView).visibility = View.GONE
        } else {
            (binding.spacerView as ImageView).visibility = View.VISIBLE
        }
        (binding.spacerView as ImageView).setOnClickListener(PhotosClickListener(this, DEFAULT_FLAG))
        binding.profileImage.setOnClickListener(PhotosClickListener(this, 1))
        ConnectionStatusHolder.connectionStatus.observe(this, PurchaseObserver(this, 18))

        binding.headerLayout.setOnClickListener(PhotosClickListener(this, 2))
        (binding.scrollContainer as ConstraintLayout).setOnClickListener(PhotosClickListener(this, 3))
        // A TextView only scrolls with marquee ellipsizing while it is selected, so both labels
        // are selected here.
        binding.bioText.isSelected = true
        binding.nameText.isSelected = true
        // The banner is loaded only when online and neither purchase flag is set; otherwise the
        // status layout is hidden.
        if (AppUtils.isConnected(this@PhotosActivity) && premiumPrefs != null && !PremiumPrefs.isAppPurchased() && premiumPrefs != null && !PremiumPrefs.isAppPurchasedForever()
        ) {
            val bannerAds = BannerAdManager(this@PhotosActivity)
            bannerAds.loadBanner(binding.statusLayout)
        } else {
            binding.statusLayout.visibility = View.GONE
        }
        // retryCount is shared through AppUtils, so resetting it here also stops the offer on
        // other screens until the count matches again.
        if (premiumPrefs != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this@PhotosActivity).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }


    override fun onDestroy() {
        // The local server is stopped whenever this screen is destroyed, before the base class
        // tears down.
        MyLocalServer.stopServer()

        super.onDestroy()
    }
}
