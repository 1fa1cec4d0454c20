/*
 * Builds the tutorial screen by hand: it inflates the layout, wraps the root and three of its
 * views in TutorialBinding, and gives the pager a TutorialPagerAdapter built on this activity.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.callbacks2.TutorialPagerAdapter
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.ui.binding.TutorialBinding
import com.pelvalix.mirroring.cast.tv.R

/**
 * Onboarding shown once after the first start: pages through TutorialPage; the last page's button
 * (ClickListener kind 1) goes on through TutorialFinishCallback to the home screen.
 */
class TutorialActivity : BaseActivity() {
    var binding: TutorialBinding? = null
    var pager: TutorialPagerAdapter? = null
    /** The page TutorialPagerAdapter inflated last. */
    var currentView: ViewGroup? = null

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on unwrapped.
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null parent, inflate returns the layout's own root, which setContentView then
        // attaches; the cast requires that root to be a ConstraintLayout.
        val root = layoutInflater.inflate(R.layout.activity_tutorial, null, false) as ConstraintLayout
        binding = TutorialBinding(
            root,
            root.findViewById<View>(R.id.tutorialAdFrame),
            root.findViewById<View>(R.id.tutorialLoading),
            root.findViewById<View>(R.id.tutorialPager)
        )
        setContentView(root)
        pager = TutorialPagerAdapter(this)
        (binding!!.viewPager as ViewPager).adapter = pager
    }
}
