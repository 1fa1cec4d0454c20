/*
 * Runs one of two first-launch steps on a StartingFirstTimeScreen, chosen by mode. Mode 0 swaps
 * the intro view for the content and action views straight away. Any other mode acts only when
 * firstTimeFlag is set: it asks the app-open manager to show an ad and passes ScreenActionRunner
 * mode 0, which does the same view swap.
 */
package app.callbacks2

import android.view.View
import app.prefs.PremiumPrefs
import com.applovin.impl.D0_2
import com.pelvalix.mirroring.cast.tv.ScreenStreamApp
import com.pelvalix.mirroring.cast.tv.activities.StartingFirstTimeScreen

class FirstTimeScreenTask(
    val screen: StartingFirstTimeScreen,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val runnable = StartingFirstTimeScreen.requestCode
                if (screen.firstTimeFlag != null) {
                    // Called with the shared prefs, the isFirstTimeScreen key and false, and only
                    // when firstTimeFlag is non-null.
                    D0_2.u(PremiumPrefs.prefs, "isFirstTimeScreen", false)
                }
                // Each !! throws if that view is null, so the swap needs all three views to exist.
                val introView = screen.introView!!
                introView.visibility = View.GONE
                val contentView = screen.contentView!!
                contentView.visibility = View.VISIBLE
                val actionView = screen.actionView!!
                actionView.visibility = View.VISIBLE
                Unit
            }

            else -> {
                val runnable2 = StartingFirstTimeScreen.requestCode
                if (screen.firstTimeFlag != null) {
                    D0_2.u(PremiumPrefs.prefs, "isFirstTimeScreen", false)
                    // The !! throws if the app-level manager is null, and it throws before any ad
                    // is requested.
                    val appOpenManager = ScreenStreamApp.appOpenManager!!
                    appOpenManager.showAdIfAvailable(
                        screen,
                        ScreenActionRunner(screen, 0)
                    )
                    Unit
                } else {
                    Unit
                }
            }
        }
    }
}
