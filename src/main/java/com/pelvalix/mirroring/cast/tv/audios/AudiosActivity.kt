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
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import app.ui.binding.TabbedPagerBinding
import app.util.B_2
import app.dialog.n_2
import app.audios.artist.AudiosClickListener
import prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog

/**
 * Screen with a tab pager. The banner, the offer dialog and some icon visibility depend on
 * connectivity, purchase state and MainActivity.currentScreen.
 */
class AudiosActivity : n_2() {
    lateinit var myPrefHelper: PremiumPrefs


    lateinit var binding: TabbedPagerBinding


    /**
     * The language wrapper must be applied before super so resources resolve in the chosen locale;
     * a null base is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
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
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root becomes the content view only after every required
        // child is found.
        val view = layoutInflater.inflate(2131558434, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = 2131361889
        // Any lookup that yields null leaves this block early and falls through to the throw
        // below. Only the full path returns normally.
        run lookup@{
            val statusLayout = d_2.A(2131361889, view) as LinearLayout? ?: return@lookup
            // id is set before each lookup so that the exception names the view that was actually
            // missing.
            id = 2131361891
            val shimmerLayout = d_2.A(2131361891, view) as ShimmerFrameLayout? ?: return@lookup
            id = 2131361986
            val appBarLayout = d_2.A(2131361986, view) as AppBarLayout? ?: return@lookup
            id = 2131362030
            val profileImage = d_2.A(2131362030, view) as ImageView? ?: return@lookup
            id = 2131362139
            val tabContainer = d_2.A(2131362139, view) as ConstraintLayout? ?: return@lookup
            id = 2131362140
            val headerLayout = d_2.A(2131362140, view) as ConstraintLayout? ?: return@lookup
            id = 2131362142
            val bottomBar = d_2.A(2131362142, view) as ConstraintLayout? ?: return@lookup
            id = 2131362143
            val menuLayout = d_2.A(2131362143, view) as ConstraintLayout? ?: return@lookup
            id = 2131362147
            // The result is discarded, but the view is still required; its absence aborts
            // onCreate.
            d_2.A(2131362147, view) as ConstraintLayout? ?: return@lookup
            id = 2131362154
            d_2.A(2131362154, view) as ConstraintLayout? ?: return@lookup
            id = 2131362155
            val fabView = d_2.A(2131362155, view) as ConstraintLayout? ?: return@lookup
            id = 2131362165
            val footerLayout = d_2.A(2131362165, view) as ConstraintLayout? ?: return@lookup
            id = 2131362500
            d_2.A(2131362500, view) as ImageView? ?: return@lookup
            id = 2131362522
            val leftIcon = d_2.A(2131362522, view) as ImageView? ?: return@lookup
            id = 2131362527
            d_2.A(2131362527, view) as ImageView? ?: return@lookup
            id = 2131362528
            d_2.A(2131362528, view) as ImageView? ?: return@lookup
            id = 2131362542
            d_2.A(2131362542, view) as ImageView? ?: return@lookup
            id = 2131362557
            d_2.A(2131362557, view) as ImageView? ?: return@lookup
            id = 2131362563
            d_2.A(2131362563, view) as ImageView? ?: return@lookup
            id = 2131362586
            d_2.A(2131362586, view) as ImageView? ?: return@lookup
            id = 2131362591
            val rightIcon = d_2.A(2131362591, view) as ImageView? ?: return@lookup
            id = 2131363214
            val spacerView = d_2.A(2131363214, view) as ImageView? ?: return@lookup
            id = 2131363325
            val tabs = d_2.A(2131363325, view) as TabLayout? ?: return@lookup
            id = 2131363388
            d_2.A(2131363388, view) as TextView? ?: return@lookup
            id = 2131363504
            d_2.A(2131363504, view) as TextView? ?: return@lookup
            id = 2131363505
            d_2.A(2131363505, view) as TextView? ?: return@lookup
            id = 2131363506
            val nameText = d_2.A(2131363506, view) as TextView? ?: return@lookup
            id = 2131363507
            val bioText = d_2.A(2131363507, view) as TextView? ?: return@lookup
            id = 2131363524
            d_2.A(2131363524, view) as TextView? ?: return@lookup
            id = 2131363575
            val pager = d_2.A(2131363575, view) as ViewPager? ?: return@lookup
            val root = view as ConstraintLayout
            binding = TabbedPagerBinding(
                root, statusLayout, shimmerLayout,
                appBarLayout, profileImage, tabContainer, headerLayout,
                bottomBar, menuLayout, fabView, footerLayout,
                leftIcon, rightIcon, spacerView, tabs, nameText,
                bioText, pager, 0
            )
            setContentView(root)

            // The adapter must be set before setupWithViewPager, because the tabs are built from
            // the adapter's pages.
            val tabPagerAdapter = TabPagerAdapter(this, getSupportFragmentManager(), 0)
            val viewPager = binding.emptyView as ViewPager
            viewPager.setAdapter(tabPagerAdapter)
            val tabLayout = binding.spinnerView as TabLayout
            tabLayout.setupWithViewPager(viewPager)

            myPrefHelper = PremiumPrefs.getPrefIns(this)
            // The spacer icon is hidden when B_2.z matches "casting" against
            // MainActivity.currentScreen.
            if (B_2.z("casting", MainActivity.currentScreen)) {
                binding.spacerView.setVisibility(View.GONE)
            } else {
                binding.spacerView.setVisibility(View.VISIBLE)
            }

            binding.spacerView.setOnClickListener(AudiosClickListener(this, 0))
            binding.profileImage.setOnClickListener(AudiosClickListener(this, 1))
            // This observer is bound to this activity's lifecycle, so it stops receiving updates
            // once the activity is destroyed.
            ConnectionStatusHolder.liveStatus.observe(this, PurchaseObserver(this, 4))
            binding.tabContainer.setOnClickListener(AudiosClickListener(this, 2))
            binding.bottomBar.setOnClickListener(AudiosClickListener(this, 3))
            binding.fabView.setOnClickListener(AudiosClickListener(this, 4))




            // A TextView that uses marquee ellipsizing only scrolls while it is selected.
            binding.bioText.setSelected(true)
            binding.nameText.setSelected(true)
            // A banner is loaded only when the device is online and neither purchase flag is set;
            // otherwise the slot is hidden.
            if (AppUtils.isConnected(this)) {
                if (myPrefHelper.isAppPurchased() || myPrefHelper.isAppPurchasedForever()) {
                    binding.statusLayout.setVisibility(View.GONE)
                } else {
                    BannerAdManager(this).loadBanner(binding.statusLayout)
                }
            } else {
                binding.statusLayout.setVisibility(View.GONE)
            }
            val hateDialogCount: Int = myPrefHelper.getHateDialogCount()
            val i: Int = AppUtils.retryCount
            // The offer dialog appears when retryCount reaches the stored count exactly. For
            // example, a stored count of 3 shows it on the third match. The counter is then reset
            // to 0.
            if (i == hateDialogCount) {
                MainOfferDialog(this).showMainOfferDialog(
                    this,
                    10,
                    false,
                    false
                )
                AppUtils.retryCount = 0
            }
            // Skips the throw, which is reached only when a required view is missing.
            return
        }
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
