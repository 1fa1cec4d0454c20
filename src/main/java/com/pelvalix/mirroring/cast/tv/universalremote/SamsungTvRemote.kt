/*
 * Shows the Samsung remote layout and sends its one button to RemotesDiscoveryScreen, mirroring
 * RokutvRemote with a different binding.
 */
package com.pelvalix.mirroring.cast.tv.universalremote

import android.content.Intent
import android.os.Bundle
import app.dialog.BaseActivity
import app.ui.binding.SamsungRemoteBinding

class SamsungTvRemote : BaseActivity() {

    /**
     * Lazy, so the layout is inflated once, when onCreate first reads it.
     */
    private val binding: SamsungRemoteBinding by lazy { SamsungRemoteBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        binding.button.setOnClickListener {
            startActivity(Intent(this,RemotesDiscoveryScreen::class.java))

        }
    }

    companion object {
        const val startIndex: Int = 0
    }
}
