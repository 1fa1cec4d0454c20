/*
 * Shows a grid of TV brand tiles. Each tile opens through a TvBrandClickListener that gets its own
 * int code and a shared holder for the prefs instance. Two banner slots, top and bottom, show ads
 * through BannerHost under the same purchase and connection check, or are hidden. Shared ad state
 * toggles the ad and placeholder views, and back and home buttons go through a navigation
 * listener.
 */
package com.pelvalix.mirroring.cast.tv.suporteddevices

import app.ads.AdStateHolder
import app.ads.BannerHost
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.FunctionObserver
import app.dialog.BaseActivity
import kotlin.jvm.internal.Ref
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.MainOfferDialog
import app.tv.TvBrandClickListener
import app.tv.TvNavigationClickListener
import app.tv.ViewVisibilityToggle

class TvSupportableDevice: BaseActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558467)

        // Each lookup uses a non-null assertion, so a layout missing any of these views throws
        // NullPointerException here.
        val adView: FrameLayout = findViewById<FrameLayout>(2131363039)!!
        val placeHolder: LinearLayout = findViewById<LinearLayout>(2131361874)!!
        val placeHolderText: LinearLayout = findViewById<LinearLayout>(2131361875)!!

        val adViewbottom: FrameLayout = findViewById<FrameLayout>(2131363040)!!
        val companyLabelsBottom: TextView = findViewById<TextView>(2131362667)!!
        val companyLabels: TextView = findViewById<TextView>(2131362664)!!

        val samsung: ConstraintLayout = findViewById<ConstraintLayout>(2131362206)!!
        val lg: ConstraintLayout = findViewById<ConstraintLayout>(2131362207)!!
        val roku: ConstraintLayout = findViewById<ConstraintLayout>(2131362209)!!
        val fire: ConstraintLayout = findViewById<ConstraintLayout>(2131362210)!!
        val others: ConstraintLayout = findViewById<ConstraintLayout>(2131362211)!!

        // Holder for the prefs instance, shared with the brand click listeners.
        val castSession = Ref.ObjectRef<PremiumPrefs?>()
        // The listeners keep the Ref itself, so they read whatever element holds at click time.
        castSession.element = PremiumPrefs.getInstance(this)

        // When the ad state changes, the observer passes the top and bottom slots and both
        // placeholders to the visibility toggle.
        AdStateHolder.adLiveData.observe(this, FunctionObserver(10, ViewVisibilityToggle(adView, placeHolder, placeHolderText, adViewbottom)))

        //On Device Clicks
        samsung.setOnClickListener(TvBrandClickListener(1, this, castSession))
        lg.setOnClickListener(TvBrandClickListener(3, this, castSession))
        roku.setOnClickListener(TvBrandClickListener(2, this, castSession))
        fire.setOnClickListener(TvBrandClickListener(4, this, castSession))
        others.setOnClickListener(TvBrandClickListener(0, this, castSession))

        // Top slot: it shows a banner with its label only when the device is connected, prefs
        // exist and neither purchase flag is set.
        if (AppUtils.isConnected(this)
            && castSession.element != null
            && !PremiumPrefs.isAppPurchased()
            && castSession.element != null
            && !PremiumPrefs.isAppPurchasedForever()
        ) {
            BannerHost(this).showBanner(adView, companyLabels)
        } else {
            // A hidden top banner also hides both placeholders; the bottom slot below has no
            // placeholders to hide.
            adView.visibility = View.GONE
            placeHolder.visibility = View.GONE
            placeHolderText.visibility = View.GONE
        }

        // The same check runs again for the bottom slot, so both slots are always either shown or
        // hidden together.
        if (AppUtils.isConnected(this)
            && castSession.element != null
            && !PremiumPrefs.isAppPurchased()
            && castSession.element != null
            && !PremiumPrefs.isAppPurchasedForever()
        ) {
            BannerHost(this).showBanner(adViewbottom, companyLabelsBottom)
        } else {
            adViewbottom.visibility = View.GONE
        }

        val buttonBack: AppCompatImageView = findViewById<AppCompatImageView>(2131362030)!!
        val homeButton: AppCompatImageView = findViewById<AppCompatImageView>(2131363214)!!

        //Navigation
        buttonBack.setOnClickListener(TvNavigationClickListener(this, 0))
        homeButton.setOnClickListener(TvNavigationClickListener(this, 1))

        //Options dialog


      if (castSession.element!=null && AppUtils.retryCount==PremiumPrefs.getHateDialogCount()) {
            val dialog = MainOfferDialog(this)
            dialog.showMainOfferDialog(this,10,false,false)
            AppUtils.retryCount=0
        }


    }



    companion object {
        const val DEFAULT_FLAG:Int = 0

    }
}
