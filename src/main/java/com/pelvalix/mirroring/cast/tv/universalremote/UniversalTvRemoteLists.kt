/*
 * Acts as a brand picker: five numbered buttons each start the remote screen for one TV brand, and
 * since finish is never called this list stays underneath on the back stack.
 */
package com.pelvalix.mirroring.cast.tv.universalremote

import android.content.Intent
import android.os.Bundle
import app.dialog.BaseActivity
import app.ui.binding.UniversalRemoteBinding

class UniversalTvRemoteLists : BaseActivity() {

    val binding: UniversalRemoteBinding by lazy { UniversalRemoteBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The brand is fixed by the button index in the layout: 0 Samsung, 1 Roku, 2 LG, 3 Android
        // TV, 4 Sony; renumbering layout ids changes which screen opens.
        binding.button0.setOnClickListener {
            startActivity(Intent(this,SamsungTvRemote::class.java))
        }
        binding.button1.setOnClickListener {
            startActivity(Intent(this,RokutvRemote::class.java))
        }
        binding.button2.setOnClickListener {
            startActivity(Intent(this,LGTvRemote::class.java))
        }
        binding.button3.setOnClickListener {
            startActivity(Intent(this,AndroidTvRemote::class.java))
        }
        binding.button4.setOnClickListener {
            startActivity(Intent(this,SonyTvRemote::class.java))
        }
    }

    companion object {
        const val startIndex: Int = 0
    }
}
