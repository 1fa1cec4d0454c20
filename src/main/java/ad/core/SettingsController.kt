package ad.core

/**
 * A holder of three parts. The whiteboard uses it twice: as the editor's view state (content: the
 * added views, one entry per stroke for the drawing view; extra: the Stack of removed views), and
 * as the graphic manager (content: that view state; extra: the PhotoEditorListener; container:
 * the editor view the graphics are added to).
 */
class SettingsController(var content: Any? = null, var extra: Any? = null, var container: Any? = null) {

    /** Number of entries in content when it is a list, else 0. */
    fun viewCount(): Int = (content as? List<*>)?.size ?: 0
}
