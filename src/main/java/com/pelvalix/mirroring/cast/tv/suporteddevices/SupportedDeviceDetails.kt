/*
 * Shows one TV brand's details, chosen by the "tv" string extra. onCreate checks the inflated
 * layout for its required views and builds a MediaItemBinding from them. It loads a banner ad or
 * hides the ad container, observes shared ad state, and fills the name, description and image
 * through showDeviceInfo. It may also open the same offer dialog as the other screens.
 */
package com.pelvalix.mirroring.cast.tv.suporteddevices

import app.ads.AdStateHolder
import app.ads.BannerAdManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MediaItemBinding
import app.callbacks2.FunctionObserver
import com.applovin.mediation.nativeAds.a_2
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import app.dialog.BaseActivity
import app.callbacks3.CallbackDispatcher
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.MainOfferDialog
import androidx.core.content.res.ResourcesCompat
import app.util.StringUtils

class SupportedDeviceDetails: BaseActivity() {
    /**
     * Null until onCreate finds every required view; until then showDeviceInfo's calls are
     * skipped.
     */
    var binding: MediaItemBinding? = null
    var castSession: PremiumPrefs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must be called before any content is set, which is why it runs ahead of
        // setContentView.
        window.requestFeature(12)
        val view = layoutInflater.inflate(2131558465, null, false)
        // Binds the required views; the id of the first missing one is reported below.
        var missingId = 2131361889
        val adLayout = ViewBindings.findChildViewById<View>(view, 2131361889) as LinearLayout?
        if (adLayout != null) {
            missingId = 2131361891
            val shimmerLayout = ViewBindings.findChildViewById<View>(view, 2131361891) as ShimmerFrameLayout?
            if (shimmerLayout != null) {
                missingId = 2131362027
                val labelView = ViewBindings.findChildViewById<View>(view, 2131362027) as TextView?
                if (labelView != null) {
                    missingId = 2131362232
                    val detailView = ViewBindings.findChildViewById<View>(view, 2131362232) as TextView?
                    if (detailView != null) {
                        missingId = 2131362241
                        val deviceImage = ViewBindings.findChildViewById<View>(view, 2131362241) as ImageView?
                        if (deviceImage != null) {
                            missingId = 2131362601
                            val titleView = ViewBindings.findChildViewById<View>(view, 2131362601) as TextView?
                            if (titleView != null) {
                                val root = view as ConstraintLayout
                                // The root layout fills both the first and the last constructor
                                // slots.
                                binding = MediaItemBinding(root, adLayout, shimmerLayout, labelView, detailView, deviceImage, titleView, root)
                                setContentView(root)

                                castSession = PremiumPrefs.getInstance(this)

                                // The banner loads only when the device is connected, prefs exist,
                                // and neither the purchased flag nor the purchased-forever flag is
                                // set.
                                if (AppUtils.isConnected(this)
                                    && castSession != null
                                    && !PremiumPrefs.isAppPurchased()
                                    && castSession != null
                                    && !PremiumPrefs.isAppPurchasedForever()
                                ) {
                                    BannerAdManager(this).loadBanner(binding?.adContainer)
                                } else {
                                    // binding was assigned just above, so the non-null assertion
                                    // holds here.
                                    binding!!.adContainer.visibility = View.GONE
                                }

                                AdStateHolder.adLiveData.observe(this, FunctionObserver(9, CallbackDispatcher(this, 17)))


                                // The extra is checked in two separate chains: "all" then
                                // "samsung", and "roku" then "lg" then "fire". Each chain calls
                                // showDeviceInfo at most once, so when both chains match, the
                                // second one's texts and image overwrite the first's. A missing
                                // extra matches nothing, and the layout's own content stays.
                                intent?.let {
                                    val tv = it.getStringExtra("tv")
                                    // The key is passed first and the extra second; each branch
                                    // reads the extra again rather than reusing an earlier value.
                                    if (tv != null && StringUtils.matches("all", tv)) {
                                        showDeviceInfo(getString(2131951717),
                                            getString(2131951714),
                                            ResourcesCompat.getDrawable(resources, 2131231014, null))
                                    } else {
                                        val samsungTv = it.getStringExtra("tv")
                                        if (samsungTv != null && StringUtils.matches("samsung", samsungTv)) {
                                            showDeviceInfo(getString(2131952426),
                                                getString(2131952425),
                                                ResourcesCompat.getDrawable(resources, 2131232280, null))
                                        }
                                    }
                                    val rokuTv = it.getStringExtra("tv")
                                    if (rokuTv != null && StringUtils.matches("roku", rokuTv)) {
                                        showDeviceInfo(getString(2131952417),
                                            getString(2131952416),
                                            ResourcesCompat.getDrawable(resources, 2131232267, null))
                                    } else {
                                        val lgTv = it.getStringExtra("tv")
                                        if (lgTv != null && StringUtils.matches("lg", lgTv)) {
                                            showDeviceInfo(getString(2131952140),
                                                getString(2131952139),
                                                ResourcesCompat.getDrawable(resources, 2131231861, null))
                                        } else {
                                            val fireTv = it.getStringExtra("tv")
                                            if (fireTv != null && StringUtils.matches("fire", fireTv)) {
                                                showDeviceInfo(getString(2131951976),
                                                    getString(2131951975),
                                                    ResourcesCompat.getDrawable(resources, 2131231354, null))
                                            }
                                        }
                                    }
                                }

                                binding?.btnBack?.setOnClickListener(a_2(this, 15))
                                //Options dialog


                                if (castSession!=null && AppUtils.retryCount==PremiumPrefs.getHateDialogCount()) {
                                    val dialog = MainOfferDialog(this)
                                    dialog.showMainOfferDialog(this,10,false,false)
                                    AppUtils.retryCount=0
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId holds the id of the first one that
        // failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Puts the image, the name and the description into three views, with des going into
     * btnAddProduct's text. A null name or des shows as empty text.
     */
    fun showDeviceInfo(name: String?, des: String?, image: Drawable?) {
        binding?.image?.setImageDrawable(image)
        binding?.name?.text = name
        binding?.btnAddProduct?.text = des
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
