/*
 * Builds the tutorial screen and checks that its list has one row per tutorial_titles entry, with
 * the first title on the first row, and that tapping its image closes the screen.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InnerTutorialActivityTest {

    @Test
    fun tutorialListsItsStepsAndCloses() {
        val tutorial = Robolectric.buildActivity(InnerTutorialActivity::class.java).setup().get()
        val list = tutorial.binding!!.recyclerView as RecyclerView
        // Nothing else lays the list out here, so it is measured and laid out by hand at 1080 by
        // 1920; that creates the view holder for position 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val titles = tutorial.resources.getStringArray(com.pelvalix.mirroring.cast.tv.R.array.tutorial_titles)
        assertEquals(titles.size, list.adapter!!.itemCount)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(titles[0], firstRow.findViewById<TextView>(com.pelvalix.mirroring.cast.tv.R.id.labelTextView)!!.text.toString())

        (tutorial.binding!!.imageView as ImageView).performClick()
        assertTrue(tutorial.isFinishing)
    }
}
