package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.i0_2

/**
 * Creates [ViewModel] instances through the [ViewModelInitializer] registered for the
 * requested class; when several match, the last one wins.
 */
class ViewModelInitializerFactory(vararg val initializers: ViewModelInitializer) :
    i0_2 {

    /**
     * Scans every initializer without stopping early, so a later match replaces an earlier one; a
     * later match whose result is not a ViewModel resets the instance to null.
     */
    override fun a(modelClass: Class<*>, extras: MutableExtras): ViewModel {
        var instance: ViewModel? = null
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                instance = initializer.initializer(extras) as? ViewModel
            }
        }

        // Thrown both when nothing matches and when the last match produced no ViewModel.
        return instance ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
