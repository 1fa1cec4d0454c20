/*
 * Wraps the editor's int write as a function returning that editor, for delegate setters.
 */
package app.preferences

import com.ironz.binaryprefs.PreferencesEditor

object PutIntFunction : (PreferencesEditor, String, Int) -> PreferencesEditor {
    override fun invoke(p1: PreferencesEditor, p2: String, p3: Int): PreferencesEditor {
        p1.putInt(p2, p3)
        return p1
    }
}
