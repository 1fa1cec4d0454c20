/*
 * Shows an image card whose preview image, when tapped, opens the brand list screen
 * UniversalTvRemoteLists on top of this one.
 */
package com.pelvalix.mirroring.cast.tv.universalremote

import android.content.Intent
import android.os.Bundle
import app.dialog.BaseActivity
import app.ui.binding.ImageCardBinding

class AndroidTvRemote : BaseActivity() {

    /**
     * Lazy, so the layout is inflated once, when setContentView first reads it in onCreate.
     */
    private val binding: ImageCardBinding by lazy { ImageCardBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
     binding.previewImage.setOnClickListener {
         startActivity(Intent(this,UniversalTvRemoteLists::class.java))

     }
    }

    companion object {
        const val startIndex: Int = 0
    }
}
