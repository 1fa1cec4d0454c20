/*
 * A screen whose FrameBinding is created lazily by SwitchedLambda on first access, which happens
 * in onCreate. Tapping iconImage finishes the activity.
 */
package com.pelvalix.mirroring.cast.tv.casttotv.ui

import android.os.Bundle
import app.dialog.BaseActivity
import app.ui.binding.FrameBinding
import app.util.SwitchedLambda

class FindAvailableDevices : BaseActivity() {

    private val frameBinding by lazy { SwitchedLambda(this, 10).invoke() as FrameBinding }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(frameBinding.root)


        frameBinding.iconImage.setOnClickListener {
                finish()
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }


}
