/*
 * Wraps the editor's long write as a function returning that editor, for delegate setters.
 */
package app.preferences

import com.ironz.binaryprefs.PreferencesEditor

object PutLongFunction : (PreferencesEditor, String, Long) -> PreferencesEditor {
    override fun invoke(p1: PreferencesEditor, p2: String, p3: Long): PreferencesEditor {
        p1.putLong(p2, p3)
        return p1
    }
}
