/*
 * Hub screen whose own work is layout, hiding the ad and upgrade views for buyers, and handling
 * permission answers. Every button hands its click to MirroringButtonListener with an index that
 * listener switches on. A media button's permission request comes back through
 * onRequestPermissionsResult, which clicks that button again on a grant or offers the app-settings
 * dialog otherwise.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.callbacks2.DialogDismissListener
import app.callbacks2.MirroringButtonListener
import app.dialog.BaseActivity
import app.listeners.ViewClickListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.ui.binding.FeatureScreenBinding
import com.pelvalix.mirroring.cast.tv.R

/**
 * Screen mirroring hub that home opens (tile 17): cast settings, Chromecast mirroring, the media
 * screens, the browser, games and apps; MirroringButtonListener does each button's work.
 */
class MirroringScreen : BaseActivity() {

    companion object {
        const val defaultValue = 0
        const val requestCode = 1003
    }

    var binding: FeatureScreenBinding? = null
    var helper: PremiumPrefs? = null
    var castHelper: PremiumPrefs? = null
    val audioPermissionRequestCode = 103

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContextWithLanguage(newBase) else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeatureScreenBinding.inflate(layoutInflater, R.layout.activity_mirroring_screen)
        setContentView(binding!!.root)
        helper = PremiumPrefs.getInstance(this)
        castHelper = helper
        // The purchase check runs only in onCreate, so a purchase made while the screen is open
        // shows only when the screen is created again.
        if (PremiumPrefs.isAppPurchased() || PremiumPrefs.isAppPurchasedForever()) {
            binding!!.adContainer.visibility = View.GONE
            binding!!.upgradeIcon.visibility = View.GONE
        }
        val buttons = intArrayOf(
            R.id.feature_back, R.id.mirroring_cast_settings, R.id.mirroring_chromecast, R.id.mirroring_photos,
            R.id.mirroring_videos, R.id.mirroring_audios, R.id.mirroring_browser, R.id.mirroring_games,
            R.id.mirroring_apps
        )
        // The listener's navigation ids follow this order: 0 back, 1 cast settings, ... 8 apps.
        for (i in buttons.indices) {
            // For example, mirroring_videos, fifth in the array, gets index 4.
            binding!!.button(buttons[i]).setOnClickListener(MirroringButtonListener(this, i))
        }
        // Home and media access sit outside the array with indices 10 and 9, so growing the array
        // past nine buttons would give index 9 twice.
        binding!!.button(R.id.mirroring_home).setOnClickListener(MirroringButtonListener(this, 10))
        binding!!.button(R.id.mirroring_media_access).setOnClickListener(MirroringButtonListener(this, 9))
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
        val button = when (requestCode) {
            // Two codes lead to each of photos and videos. Code 1005 has no button, so a grant
            // does nothing and a denial still shows the dialog. Any other code is left to the
            // superclass alone.
            1001, 1 -> R.id.mirroring_photos
            1002, 2 -> R.id.mirroring_videos
            audioPermissionRequestCode -> R.id.mirroring_audios
            1005 -> null
            else -> return
        }
        // One granted entry is enough to retry the button. The dialog appears only when none is
        // granted, which includes an empty grantResults from a cancelled request.
        if (PackageManager.PERMISSION_GRANTED !in grantResults) showPermissionDialog()
        else if (button != null) binding!!.button(button).callOnClick()
    }

    /** The storage-permission dialog: "permit" opens this app's system settings. */
    fun showPermissionDialog() {
        // Inflating against the content view with attachToRoot false gives the layout its params
        // without adding it to the screen.
        val view = LayoutInflater.from(this).inflate(R.layout.storage_dailog, findViewById(android.R.id.content), false)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        view.findViewById<Button>(R.id.permit).setOnClickListener(ViewClickListener(3, this, dialog))
        view.findViewById<Button>(R.id.cancel).setOnClickListener(DialogDismissListener(dialog, 1))
        dialog.show()
    }
}
