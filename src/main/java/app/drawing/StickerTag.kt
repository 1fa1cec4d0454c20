/*
 * A closed set of graphic kinds; DrawingLayerManager reports strokes as BRUSH_DRAWING.
 */
package app.drawing

/** Tag set on a view added to the whiteboard, naming what kind of graphic it is. */
enum class StickerTag {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
