// Stand-in for a library internal (renamed; not served): a receiver target that app.dialog.DispatchReceiver
// (kind 1) tells of each broadcast.
package observers

interface ChangeObserver {
    fun onChange()
}
