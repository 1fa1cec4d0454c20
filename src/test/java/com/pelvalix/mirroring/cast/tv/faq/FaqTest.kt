/*
 * Follows the home screen's navShareApp item to FAQActivity with Italian saved as the app
 * language. It waits for the FAQ adapter, then measures and lays out the list at a fixed 1080×1920
 * so rows exist to inspect. It checks the first question's Italian text, that tapping the row
 * expands the answer and checks its box, and that the open state survives the row being bound
 * again and closes on a second tap.
 */
package com.pelvalix.mirroring.cast.tv.faq

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.photos.FromHome
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.faq.faq_activity.FAQActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqTest {

    @Test
    fun faqShowsTheQuestionsInTheSavedLanguageAndATapOpensAndClosesAnAnswer() {
        val app = RuntimeEnvironment.getApplication()
        // Written with commit() before the activity is built, so the screen finds "it" when it
        // loads its texts.
        app.getSharedPreferences("language_prefrences", Context.MODE_PRIVATE).edit()
            .putString(app.getString(R.string.language_key), "it").commit()
        val toFaq = FromHome.tap { it.binding.navShareApp }
        assertEquals(FAQActivity::class.java.name, toFaq.component!!.className)
        val faq = Robolectric.buildActivity(FAQActivity::class.java, toFaq).setup().get()
        // The questions are built on the IO dispatcher, then shown from the main looper.
        for (i in 0 until 300) {
            // Up to 300 rounds of 10 ms real sleep plus a main-looper idle, about 3 s at most; on
            // timeout the loop just ends and the adapter's !! below fails instead.
            if (faq.faqAdapter != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = faq.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.faq_list_0582)!!
        // A RecyclerView creates child views only after measure and layout, so both are run by
        // hand at a fixed size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Eight questions are built for the list.
        assertEquals(8, list.adapter!!.itemCount)

        val row = list.getChildAt(0)
        assertEquals("Che cos'è il mirroring dello schermo e come funziona?", row.findViewById<TextView>(R.id.title)!!.text.toString())
        val answer = row.findViewById<TextView>(R.id.subtitle)!!
        // Answers start collapsed until their row is tapped.
        assertEquals(View.GONE, answer.visibility)
        row.findViewById<View>(R.id.rowContainer)!!.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        assertTrue(answer.text.startsWith("Il mirroring dello schermo è il processo"))
        assertTrue(row.findViewById<CheckBox>(R.id.categoryCheckBox)!!.isChecked)
        // A row bound again (scrolled back into view) keeps its answer open.
        list.adapter!!.notifyItemChanged(0)
        // Laying out again performs the rebind; the holder is then looked up by position because
        // the rebind may use a different view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rebound = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, rebound.findViewById<TextView>(R.id.subtitle)!!.visibility)
        rebound.findViewById<View>(R.id.rowContainer)!!.performClick()
        assertEquals(View.GONE, rebound.findViewById<TextView>(R.id.subtitle)!!.visibility)
    }
}
