/*
 * Supplies a saved-state Bundle in one of two modes set by kind. Built from a SavedStateRegistry
 * (kind 1), it registers itself under key and saves its string set as a list. Built from an
 * activity (kind 0), it requires the activity's delegate and saves an empty bundle.
 */
package app.dialog

import android.os.Bundle
import java.util.ArrayList
import java.util.LinkedHashSet
import androidx.appcompat.app.AppCompatActivity as DelegateOwner
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import androidx.savedstate.SavedStateRegistry

/**
 * Callback for storing state before process death.
 */
class SavedStateRestarter : SavedStateProvider {
    @JvmField
    val kind: Int

    @JvmField
    val holder: Any

    constructor(registry: SavedStateRegistry) {
        kind = 1
        holder = LinkedHashSet<String>()
        // Both fields are assigned before registering, so a saveState call from the registry
        // always finds the set in place.
        registry.registerSavedStateProvider(
            key,
            this
        )
    }

    constructor(owner: DelegateOwner) {
        kind = 0
        holder = owner
    }

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                // The delegate must be present; nothing is written to the bundle.
                (holder as DelegateOwner).delegate!!
                return bundle
            }
            else -> {
                val bundle = Bundle()
                @Suppress("UNCHECKED_CAST")
                bundle.putStringArrayList(CLASSES_KEY, ArrayList(holder as Set<String>))
                return bundle
            }
        }
    }

    companion object {
        internal const val key = "androidx.savedstate.Restarter"
        private const val CLASSES_KEY = "classes_to_restore"
    }
}
