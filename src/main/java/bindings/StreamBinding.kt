/*
 * Wraps a given root and its address text as a ViewBinding; nothing is inflated or looked up here.
 */
package bindings

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The stream fragment's address row: urlText shows the address a browser opens, which
 * ViewClickListener kind 9 copies to the clipboard.
 */
class StreamBinding(private val rootView: View, val urlText: TextView) : ViewBinding {
    override fun getRoot(): View = rootView
}
