package com.pelvalix.mirroring.cast.tv.casttotv.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.cast.player.CastingClickListener
import app.dialog.BaseActivity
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

    var binding: FeatureScreenBinding? = null
    var castHelper: PremiumPrefs? = null
    var dialog: Dialog? = null
    val audioPermissionRequestCode = 103

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContextWithLanguage(newBase) else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeatureScreenBinding.inflate(layoutInflater, R.layout.activity_casting_screen)
        setContentView(binding!!.root)
        castHelper = PremiumPrefs.getInstance(this)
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
        b.upgradeIcon.setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_PRO))
        b.listCasting.setOnClickListener(CastingClickListener(this, CastingClickListener.ACTION_POP_RELEASE))
    }

    /** Starts the given activity with no extras or flags. */
    fun openActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }
}
