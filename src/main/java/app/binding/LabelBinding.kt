/*
 * Implements ViewBinding by hand: getRoot returns the same ConstraintLayout passed in, typed as
 * View.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of R.layout.list_song_label: a root ConstraintLayout holding one label TextView. */
class LabelBinding(
    val root: ConstraintLayout,
    val text: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
