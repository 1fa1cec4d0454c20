/*
 * Holds the confirm callback as a field that Java code reads directly, with no getter.
 */
package dialogs

/** A confirmation a dialog's positive button gives (CallbackDispatcher id 18): tells [listener], then the dialog closes. */
class ConfirmAction(@JvmField val listener: ConfirmListener) {
    fun interface ConfirmListener {
        fun onConfirm()
    }
}
