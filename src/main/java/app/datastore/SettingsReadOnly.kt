/*
 * Exposes flows only, so holders of this type get no way to write.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

/**
 * The settings as flows, for readers that never write them (the notification image).
 */
interface SettingsReadOnly {
    val showTutorial: Flow<Boolean>
    val backgroundColor: Flow<Int>
}
