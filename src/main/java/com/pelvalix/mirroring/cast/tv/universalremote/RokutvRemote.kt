/*
 * Shows the Roku remote layout, and its single button opens RemotesDiscoveryScreen, the same
 * target that SamsungTvRemote uses, so the two screens differ in layout only.
 */
package com.pelvalix.mirroring.cast.tv.universalremote

import android.content.Intent
import android.os.Bundle
import app.dialog.BaseActivity
import app.ui.binding.RokuRemoteBinding

class RokutvRemote : BaseActivity() {

    private val binding: RokuRemoteBinding by lazy { RokuRemoteBinding.inflate(layoutInflater) }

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
