/*
 * A Runnable that re-enables its view each time it runs.
 */
package app.pro

import android.view.View

class ViewEnabler(private val view: View, private val type: Int) : Runnable {

    override fun run() {
        view.isEnabled = true
    }

}
