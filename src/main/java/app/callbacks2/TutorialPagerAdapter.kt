/*
 * Supplies one inflated page per TutorialPage entry to a ViewPager. Each page is built from that
 * entry's layout and added to the container. The adapter also records the page on the activity as
 * currentView.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.listeners3.ClickListener
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.TutorialActivity

class TutorialPagerAdapter(
    val activity: TutorialActivity
) : PagerAdapter() {
    /**
     * instantiateItem returns the view itself, so matching by identity is enough.
     */
    override fun isViewFromObject(obj: View, view: Any): Boolean = obj === view

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = TutorialPage.entries.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = TutorialPage.entries[position]
        // currentView always holds the most recently built page. ViewPager also builds pages next
        // to the visible one, so this can differ from the page on screen.
        activity.currentView = LayoutInflater.from(activity)
            .inflate(page.layoutRes, container, false) as ViewGroup
        // The click listener gets the page position. If the layout has no text_layout, no listener
        // is set.
        activity.currentView?.findViewById<ConstraintLayout>(R.id.text_layout)
            ?.setOnClickListener(ClickListener(position, activity))
        container.addView(activity.currentView)
        return activity.currentView!!
    }
}
