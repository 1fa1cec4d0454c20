package palette

/** One colour of the whiteboard palette and whether it is the selected one. */
class ColorItem(val color: Int, var isSelected: Boolean)
