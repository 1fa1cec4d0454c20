/*
 * Frame layout that gives each child a LayoutChangeListener of kind 2 as it is added, and whose
 * setHeight writes a fixed height into its own layout params.
 */
package com.pelvalix.mirroring.cast.tv.audios.ui.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.listeners3.LayoutChangeListener

/**
 * Expandable panel: while [expandable] (expanded) and no height animation is running
 * ([pendingRunnable]), its height follows its content, through LayoutChangeListener on the child.
 */
class ExpansionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var expandable = true
    var pendingRunnable: Animator? = null

    /**
     * Every public addView overload ends in this one, so each child gets exactly one listener per
     * add.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        child.addOnLayoutChangeListener(LayoutChangeListener(this, 2))
    }

    fun setHeight(height: Int) {
        // Before a parent assigns layout params there is nothing to change, and the call does
        // nothing.
        val lp = layoutParams ?: return
        lp.height = height
        layoutParams = lp
    }
}
