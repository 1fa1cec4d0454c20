/*
 * Shows the casting hub and gives each button a CastingClickListener with an action code, so the
 * listener, not this activity, decides what a tap does. The activity itself hides ads for buyers,
 * starts activities on request and answers permission results. Those results go back to the same
 * buttons: a grant clicks the button again, and a denial opens the settings dialog. binding is set
 * in onCreate before any listener or permission callback can run, because both dereference it with
 * !!.
 */
package com.pelvalix.mirroring.cast.tv.casttotv.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.callbacks2.DialogDismissListener
import app.cast.player.CastingClickListener
import app.dialog.BaseActivity
import app.listeners.ViewClickListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.ui.binding.FeatureScreenBinding
import com.pelvalix.mirroring.cast.tv.R

/**
 * Casting hub that home opens (tile 16): cast settings, mirroring and the photo, video and audio
 * screens; CastingClickListener does each button's work.
 */
class CastingScreen : BaseActivity() {

    companion object {
        const val NO_REQUEST_CODE = -1
    }

    /**
     * Set in onCreate and read with !! afterwards, so nothing may touch it before setContentView.
     */
    var binding: FeatureScreenBinding? = null
    var castHelper: PremiumPrefs? = null
    var dialog: Dialog? = null
    /**
     * Matched in onRequestPermissionsResult to send a grant back to the audio button.
     */
    val audioPermissionRequestCode = 103

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context so that resources load in the app's chosen language. A null base
        // is passed on unchanged.
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContextWithLanguage(newBase) else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeatureScreenBinding.inflate(layoutInflater, R.layout.activity_casting_screen)
        setContentView(binding!!.root)
        castHelper = PremiumPrefs.getInstance(this)
        // Either purchase flag is enough to hide both the ad container and the upgrade icon.
        // Otherwise they keep the layout's visibility.
        if (PremiumPrefs.isAppPurchased() || PremiumPrefs.isAppPurchasedForever()) {
            binding!!.adContainer.visibility = View.GONE
            binding!!.upgradeIcon.visibility = View.GONE
        }
        val b = binding!!
        b.button(R.id.feature_back).setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_BACK))
        b.button(R.id.casting_miracast).setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_MIRACAST))
        b.button(R.id.casting_mirror).setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_MIRROR))
        b.button(R.id.casting_photos).setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_PHOTOS))
        b.button(R.id.casting_videos).setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_VIDEOS))
        b.button(R.id.casting_audio).setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_AUDIO))
        // ACTION_EXIT's online path is CastingScreenCallback mode 5, the web-video browser.
        b.button(R.id.casting_web_video).setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_EXIT))
        b.button(R.id.casting_media_access).setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_REQUEST_MEDIA_PERMISSIONS))
        b.upgradeIcon.setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_PRO))
        b.listCasting.setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_POP_RELEASE))
        // The list gets POP_TOUCH on ACTION_DOWN and POP_RELEASE as its click. Returning false
        // leaves the touch unconsumed, so the click still fires when the finger lifts.
        b.listCasting.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) CastingClickListener(this, CastingClickListener.ACTION_POP_TOUCH).onClick(v)
            false
        }
    }

    /** Starts the given activity with no extras or flags. */
    fun openActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    /**
     * Answers to the media buttons' permission requests (request codes as the buttons' listener
     * sets them): a grant runs the button again, which now takes its granted path; a denial shows
     * the app's permission dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Two codes reach each of the photo and video buttons (for example 1001 and 1 both reach
        // photos). 1005 has no button to run. Any other code returns without a dialog.
        val button = when (requestCode) {
            1001, 1 -> R.id.casting_photos
            1002, 2 -> R.id.casting_videos
            audioPermissionRequestCode -> R.id.casting_audio
            1005 -> null
            else -> return
        }
        // A single grant is enough: [DENIED, GRANTED] clicks the button again. An empty result
        // array, as from a cancelled request, shows the dialog. Code 1005 shows the dialog on
        // denial and does nothing on a grant.
        if (PackageManager.PERMISSION_GRANTED !in grantResults) showPermissionDialog()
        else if (button != null) binding!!.button(button).callOnClick()
    }

    /** The storage-permission dialog: "permit" opens this app's system settings. */
    fun showPermissionDialog() {
        // The content view serves only as the parent for layout params. With attachToRoot false,
        // the view goes to the AlertDialog and not into the activity.
        val view = LayoutInflater.from(this).inflate(R.layout.storage_dailog, findViewById(android.R.id.content), false)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        // A transparent window lets the layout's own background give the dialog its shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        view.findViewById<Button>(R.id.permit).setOnClickListener(ViewClickListener(7, this, dialog))
        view.findViewById<Button>(R.id.cancel).setOnClickListener(DialogDismissListener(dialog, 2))
        dialog.show()
    }
}
