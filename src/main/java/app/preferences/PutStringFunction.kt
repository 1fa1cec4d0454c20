/*
 * Wraps the editor's string write as a function returning that editor, for delegate setters.
 */
package app.preferences

import com.ironz.binaryprefs.PreferencesEditor

object PutStringFunction : (PreferencesEditor, String, String) -> PreferencesEditor {
    override fun invoke(p1: PreferencesEditor, p2: String, p3: String): PreferencesEditor {
        p1.putString(p2, p3)
        return p1
    }
}
