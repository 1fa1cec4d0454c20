/*
 * Fills a 6 by 6 GridLayout in code with 36 shaped image views of equal size, each drawing the
 * same gradient background.
 */
package com.pelvalix.mirroring.cast.tv.universalremote

import android.os.Bundle
import android.widget.GridLayout
import app.dialog.BaseActivity
import app.shape.ShapeImageView
import app.ui.binding.GridBinding
import com.pelvalix.mirroring.cast.tv.R

class LayoutDrawingTesting : BaseActivity() {

    private val binding: GridBinding by lazy { GridBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The column count makes automatic placement wrap after six views, so view i lands in row
        // i / 6, column i % 6; for example, i = 13 goes to row 2, column 1.
        binding.gridView.rowCount = 6
        binding.gridView.columnCount = 6

        for (i in 0 until 36) { // 6x6 = 36 views
            val image = ShapeImageView(this).apply {

                setImageResource(R.drawable.rounded_gradient_background)
                setShapeDrawable(30)

                // Zero size plus weight 1 on both axes splits the grid evenly, so on a 600 px wide
                // grid each column gets about 100 px.
                val params = GridLayout.LayoutParams().apply {
                    width = 0 // let weight take over
                    height = 0
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f) // weight
                    rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                }
                layoutParams = params
            }
            // Every view gets its own LayoutParams, because GridLayout stores the cell placement
            // in each child's params.
            binding.gridView.addView(image)
        }
    }
}
