/*
 * Entry order is page order, and each entry names the layout inflated for its page.
 */
package app.callbacks2

import com.pelvalix.mirroring.cast.tv.R

/** The onboarding pages of TutorialActivity, in order; the last one finishes the tutorial. */
enum class TutorialPage(val layoutRes: Int) {
    CONNECT(R.layout.tutorial_page_connect),
    CAST(R.layout.tutorial_page_cast),
    MIRROR(R.layout.tutorial_page_mirror)
}
