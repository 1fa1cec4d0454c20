/*
 * Runs a web search when the keyboard's Done action fires in the browser's search field. A query
 * that is not blank and is longer than two characters is URL-encoded into a search URL. It then
 * opens through launchWebsite with the title "Browsing Data"; shorter input shows a toast instead.
 */
package app.webbrowser.listeners

import android.net.Uri
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.pelvalix.mirroring.cast.tv.webbrowsercast.CustomBrowserActivity
import java.net.URLEncoder

class SearchEditorActionListener(val activity: CustomBrowserActivity) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val searchQuery: String = activity.binding.searchInput.text.toString()

            // Length counts surrounding spaces here: "  ab" has length 4 and passes, while the
            // shortcut search button trims it to "ab" and rejects it.
            if (searchQuery.isNotBlank() && searchQuery.length > 2) {
                    // Encoding makes the query safe in the URL, so "cat videos" becomes
                    // "cat+videos".
                    val encodedQuery = URLEncoder.encode(searchQuery, "UTF-8")
                    val searchUrl = Uri.parse("https://www.google.com/search?q=" + encodedQuery).toString()
                    activity.launchWebsite(searchUrl, "Browsing Data")
            } else {
                Toast.makeText(activity, "Please enter a longer search query", Toast.LENGTH_SHORT).show()
            }
            // Done is always consumed, including when only the toast is shown.
            return true

        }
        // Other editor actions are left to the default handling.
        return false
    }
}
