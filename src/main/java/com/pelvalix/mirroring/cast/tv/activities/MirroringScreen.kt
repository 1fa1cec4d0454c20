package com.pelvalix.mirroring.cast.tv.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callbacks2.MirroringButtonListener
import app.dialog.BaseActivity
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
            binding!!.button(buttons[i]).setOnClickListener(MirroringButtonListener(this, i))
        }
        binding!!.button(R.id.mirroring_home).setOnClickListener(MirroringButtonListener(this, 10))
    }

    /** Starts the given activity with no extras or flags. */
    fun openActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }
}
