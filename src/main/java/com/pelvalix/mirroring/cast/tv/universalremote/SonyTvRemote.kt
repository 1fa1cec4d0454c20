/*
 * Shows the Sony remote layout and sends its one button's tap to the remote discovery screen.
 */
package com.pelvalix.mirroring.cast.tv.universalremote

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.dialog.BaseActivity
import com.pelvalix.mirroring.cast.tv.R

/**
 * Sony brand page of the universal remote list. Like the Roku and Samsung pages, its button opens
 * the shared discovery screen.
 */
class SonyTvRemote : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sony_tv_remote)

        // Looked up by raw id; the !! makes onCreate throw if this layout lacks that view.
        findViewById<ImageView>(2131362576)!!.setOnClickListener {
            startActivity(Intent(this, RemotesDiscoveryScreen::class.java))
        }
    }
}
