package app.datastore

import app.preferences.NightModeDefaults

/**
 * Defaults of the PreferenceKeys settings that are not written inline where they are compared.
 */
object PreferenceDefaults {
    /**
     * Copied from NightModeDefaults.DEFAULT once, when the object initialises.
     */
    @JvmField
    val nightMode: Int = NightModeDefaults.DEFAULT
}
