// Stand-in for androidx lifecycle-viewmodel 2.5's CreationExtras (renamed copy; this stack has lifecycle 2.4.0):
// values a view model is created with, by key.
package app.viewmodel

abstract class Extras {
    val map: MutableMap<ExtrasKey<*>, Any?> = mutableMapOf()
}
