/*
 * Shows one saved drawing, loaded by Glide from the file path passed in the drawing_img_path
 * extra. The same path goes to two DrawingPreviewActionListener instances, codes 0 and 1, on the
 * two action layouts. System back goes through handleBack, which first closes the preview overlay
 * if it is visible. A banner loads only for connected users without a purchase, ad state is
 * watched through a FunctionObserver, and the shared retry counter can bring up the offer dialog.
 */
package com.pelvalix.mirroring.cast.tv.white_board.white_board_activities

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.DrawingDetailsBinding
import app.pro.MainOfferDialog
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.ads.AdStateHolder
import app.ads.BannerAdManager
import app.callbacks3.CallbackDispatcher
import app.callbacks2.FunctionObserver
import app.whiteboard.DrawingPreviewClickListener
import app.whiteboard.DrawingPreviewActionListener

class DrawingDetailsPrevew : BaseActivity() {

    /**
     * Assigned at the start of onCreate, before setContentView and before any listener is created;
     * any access before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DrawingDetailsBinding
    private var sessionManager: PremiumPrefs? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawingDetailsBinding.inflate(layoutInflater)
        sessionManager = PremiumPrefs.getInstance(this)
        setContentView(binding.root)

        val extras = intent.extras
        // extras!! throws if the activity was started without any extras. A missing key only gives
        // a null path, which is then logged as null and passed on to Glide and both listeners.
        val imagePath = extras!!.getString("drawing_img_path")

        Log.e("Image Path", imagePath.toString())

        // Center-crop scales the image to fill previewImage while keeping its aspect ratio, and
        // trims whatever overflows.
        val centerCropOptions = RequestOptions().centerCrop()

        Glide.with(this).load(imagePath).apply(centerCropOptions).into(binding.previewImage)



        binding.backButton.setOnClickListener(DrawingPreviewClickListener(this@DrawingDetailsPrevew, 0))

        binding.actionLayout1.setOnClickListener(
            DrawingPreviewActionListener(
                this@DrawingDetailsPrevew,
                imagePath, 0
            )
        )

        binding.actionLayout2.setOnClickListener(
            DrawingPreviewActionListener(
                this@DrawingDetailsPrevew,
                imagePath, 1
            )
        )

        if (AppUtils.isConnected(this@DrawingDetailsPrevew) && sessionManager != null && !PremiumPrefs.isAppPurchased()
            && !PremiumPrefs.isAppPurchasedForever()
        ) {
            BannerAdManager(this@DrawingDetailsPrevew).loadBanner(binding.adContainer)
        } else {
            binding.adContainer.visibility = View.GONE
        }

        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        AdStateHolder.adLiveData.observe(
            this@DrawingDetailsPrevew, FunctionObserver(11, CallbackDispatcher(this, 19))
        )

        if (sessionManager != null) {
            // Same threshold rule as the other screens: equal counts show the offer dialog and
            // reset the shared counter to 0.
            if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
                MainOfferDialog(this).showMainOfferDialog(this@DrawingDetailsPrevew, 10,
                    false,
                    false
                )
                AppUtils.retryCount = 0
            }
        }
    }

    /**
     * Two-step back: while the overlay is visible, the first back only hides it and a second back
     * leaves. Calling super.onBackPressed directly avoids looping back into this class's own
     * override.
     */
    fun handleBack() {
        if (binding.previewOverlay.visibility == View.VISIBLE) {
            binding.previewOverlay.visibility = View.GONE
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    /**
     * Sends the system back key into handleBack so that it closes the overlay before leaving.
     */
    @Deprecated("Deprecated in Java")

    override fun onBackPressed() {
        handleBack()
    }

    companion object {
        private const val DEFAULT_INT = 0
    }

}
