/*
 * Backs a Kotlin property with one key of the binary store: reads call the supplied getter with
 * the stored default, and writes call the supplied setter.
 */
package app.preferences

import com.ironz.binaryprefs.Preferences
import com.ironz.binaryprefs.PreferencesEditor
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(private val preferences: Preferences,
                            private val key : String,
                            private val defaultValue : T,
                            private val getter: Preferences.(String, T) -> T,
                            private val setter: PreferencesEditor.(String, T) -> PreferencesEditor)
    : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return getter(preferences, key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        with(preferences.edit()) {
            // Each assignment opens its own editor and commits at once, so the setter must return
            // that same editor.
            setter(key, value).commit()
        }
    }
}
