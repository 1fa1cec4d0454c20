/*
 * Shows the static remotes discovery layout; both the Roku and Samsung remote screens open it.
 */
package com.pelvalix.mirroring.cast.tv.universalremote

import android.os.Bundle
import app.dialog.BaseActivity
import com.pelvalix.mirroring.cast.tv.R

class RemotesDiscoveryScreen : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remotes_discovery_screen)
    }
}
