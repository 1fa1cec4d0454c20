// Stand-in for androidx lifecycle-viewmodel 2.5's CreationExtras.Empty (renamed copy): extras with no entry.
package app.viewmodel

class EmptyExtras : Extras() {
    companion object {
        @JvmField
        val instance = EmptyExtras()
    }
}
