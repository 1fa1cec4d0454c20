/*
 * Wraps the editor's boolean write as a function returning that editor, for delegate setters.
 */
package app.preferences

import com.ironz.binaryprefs.PreferencesEditor

object PutBooleanFunction : (PreferencesEditor, String, Boolean) -> PreferencesEditor {
    override fun invoke(p1: PreferencesEditor, p2: String, p3: Boolean): PreferencesEditor {
        p1.putBoolean(p2, p3)
        return p1
    }
}
