package app.viewmodel

import androidx.lifecycle.Y_2

/**
 * Pairs a view model class with the function that creates it from the extras.
 */
class ViewModelInitializer(clazz: Class<*>) {
    val modelClass: Class<*> = clazz

    /**
     * Every instance gets the same function from Y_2.d, whatever clazz is.
     */
    @Suppress("UNCHECKED_CAST")
    val initializer: (MutableExtras) -> Any? = Y_2.d as (MutableExtras) -> Any?
}
