// Stand-in for androidx lifecycle-viewmodel-savedstate 2.5's initializer of its SavedStateHandles holder view
// model (R8-renamed; this stack has lifecycle 2.4.0): d builds the holder, whatever the extras.
package androidx.lifecycle

import app.viewmodel.MutableExtras

object Y_2 {
    class SavedStateHandlesHolder : ViewModel() {
        val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
    }

    @JvmField
    val d: (MutableExtras) -> Any? = { SavedStateHandlesHolder() }
}
