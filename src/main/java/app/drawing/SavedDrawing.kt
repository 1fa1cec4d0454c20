/*
 * A mutable bean with one nullable field, null until it is assigned.
 */
package app.drawing

/** One saved whiteboard drawing of the saved-drawings list: the file uri as a string. */
class SavedDrawing {
    var imageUri: String? = null
}
