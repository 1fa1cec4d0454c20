/*
 * Wraps the editor's float write as a function returning that editor, for delegate setters.
 */
package app.preferences

import com.ironz.binaryprefs.PreferencesEditor

object PutFloatFunction : (PreferencesEditor, String, Float) -> PreferencesEditor {
    override fun invoke(p1: PreferencesEditor, p2: String, p3: Float): PreferencesEditor {
        p1.putFloat(p2, p3)
        return p1
    }
}
