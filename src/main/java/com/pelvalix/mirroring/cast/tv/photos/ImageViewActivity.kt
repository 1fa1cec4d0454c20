/*
 * Displays one photo full screen. It inflates an overlay layout, binds its views by id and throws
 * with the missing view's resource name, then loads the intent's image path with Glide. Two
 * overlay controls share ImageViewClickListener and are told apart by flag 0 or 1. The offer
 * dialog may appear when the retry counter equals the hate-dialog count.
 */
package com.pelvalix.mirroring.cast.tv.photos

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.dialog.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import app.ui.binding.OverlayBinding
import app.photos.ImageViewClickListener
import app.pro.MainOfferDialog
import app.prefs.AppUtils
import app.prefs.PremiumPrefs

class ImageViewActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContextWithLanguage(newBase) else null)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, and setContentView attaches it afterwards.
        val view = layoutInflater.inflate(2131558448, null, false)
        // Looks up the layout's views, failing on the first one that is missing
        var missingId = 2131362030
        // missingId is updated before each lookup, so when the block yields null the exception
        // names the exact view that was absent.
        val binding = run {
            val backImg = ViewBindings.findChildViewById<View>(view, 2131362030) as ImageView? ?: return@run null
            missingId = 2131362351
            val photoView = ViewBindings.findChildViewById<View>(view, 2131362351) as ImageView? ?: return@run null
            missingId = 2131363214
            val deleteImg = ViewBindings.findChildViewById<View>(view, 2131363214) as ImageView? ?: return@run null
            missingId = 2131363388
            // This TextView must exist, but it is not kept in the binding.
            if (ViewBindings.findChildViewById<View>(view, 2131363388) as TextView? == null) return@run null
            missingId = 2131363405
            val toolbarLayout = ViewBindings.findChildViewById<View>(view, 2131363405) as RelativeLayout? ?: return@run null
            // The root itself must be a RelativeLayout, or this cast throws.
            OverlayBinding(view as RelativeLayout, backImg, photoView, deleteImg, toolbarLayout)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.root)

        val photoPath = intent.getStringExtra("photoPath")
        // Without a path nothing is loaded, and the image view stays as the layout left it.
        if (photoPath != null) {
            // The current-time signature gives each load a new cache key, so an earlier cached
            // bitmap for the same path is not reused even though disk caching is on.
            Glide.with(this)
                .asBitmap().load(photoPath)
                .apply(
                    RequestOptions()
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(binding.actionView as ImageView)
        }
        // Logs the photo name to standard output only. A missing extra prints null.
        println("TAG IMAGE VIEW: name: " + intent.getStringExtra("photoName"))

        binding.iconImage.setOnClickListener(ImageViewClickListener(this, DEFAULT_FLAG))
        binding.dividerView.setOnClickListener(ImageViewClickListener(this, 1))
        // As on the album screen, retryCount is reset to 0 after the dialog is shown.
        if (PremiumPrefs.getInstance(this) != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this@ImageViewActivity).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
