/*
 * Shows a list of TV brand names and wires the screen's buttons to click listeners, each tagged
 * with its own int. It may also open an offer dialog when a shared counter reaches a threshold.
 * openCastSettings tries three system screens in turn and moves to the next only when starting the
 * current one throws.
 */
package com.pelvalix.mirroring.cast.tv.screenmirror

import app.adapter.AlbumAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.ui.binding.MiracastBinding
import app.callbacks2.ActivityCallback
import app.dialog.BaseActivity
import app.listeners2.MiracastClickListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.MainOfferDialog

class MiracastActivity: BaseActivity() {

    /**
     * Shown in this order by the adapter; the first entry is a catch-all label rather than a
     * single brand.
     */
    val supportedBrands = listOf(
        "All Smart TVs", "Asus", "Bang & Olufsen", "Cecotec", "Continental Edison", "Daewoo",
        "Denver", "Edenwood", "Engel", "Grundig", "Haier", "Hisense", "Hitachi", "HKC", "Huawei",
        "Hyundai", "Insignia", "JVC", "Leeco", "LG", "Loewe", "Medion", "Metz", "Metz Blue",
        "Motorola", "Nokia", "Nevir", "Nilait", "OK.", "Oneplus", "Oppo", "Panasonic", "Philips",
        "RCA", "Realme", "Samsung", "Sceptre", "Sharp", "Skyworth", "Sony"
    )

    val binding: MiracastBinding by lazy { MiracastBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Every button gets a MiracastClickListener built from this activity and a distinct int
        // from 0 to 3, one per button.
        binding.btnSetting.setOnClickListener(MiracastClickListener(this, 0))

        val adapter = AlbumAdapter(this.supportedBrands)
        binding.allTvBrands.adapter = adapter
        adapter.albums = ActivityCallback(this, 6)
        binding.btnAllbrand.setOnClickListener(MiracastClickListener(this, 1))
        binding.next.setOnClickListener(MiracastClickListener(this, 2))
        // buttonBack is nullable, so a layout without it leaves it with no listener.
        binding.buttonBack?.setOnClickListener(MiracastClickListener(this, 3))
        val pref = PremiumPrefs.getInstance(this)
        // The dialog opens only when prefs exist and AppUtils.retryCount equals the hate-dialog
        // count; after it opens, the shared counter goes back to 0.
        if (pref != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    /**
     * Falls back through three intents. Only the first catch is limited to
     * ActivityNotFoundException; the second and third catch any Exception.
     */
    fun openCastSettings() {
        try {
            startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            try {
                startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
            } catch (unused: Exception) {
                e.printStackTrace()
                try {
                    startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (ignored: Exception) {
                    e.printStackTrace()
                    // Reached only when none of the three intents could be started.
                    Toast.makeText(this, "Device not supported", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object {
        const val NO_CODE = 0
    }
}
