/*
 * Exercises the whiteboard screens under Robolectric with native graphics, so strokes are really
 * rasterised and the saved PNG can be decoded pixel by pixel. Saved drawings live in the
 * Mirror_Drawing folder of the app's external files directory. Tests that only need one on disk
 * write an 8-byte file there instead of drawing. Each screen is built from the intent the previous
 * one started, and until() pumps the main looper while work finishes elsewhere.
 */
package com.pelvalix.mirroring.cast.tv.white_board.white_board_activities

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.photos.FromHome
import com.pelvalix.mirroring.cast.tv.R
import drawing.DrawingManager
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Whiteboard: draw and save a drawing, undo, list the saved drawings, preview, share and delete one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhiteBoardTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(app.getExternalFilesDir(null), "Mirror_Drawing")

    /**
     * Runs only tasks already due, without moving the looper's clock, in up to 200 rounds 20 ms
     * apart, which is about 4 s of real waiting.
     */
    private fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition never met")
    }

    /**
     * Sends down, one move at the midpoint, then up, 10 ms apart with one down time. For (20,60)
     * to (200,60) the move lands at (110,60).
     */
    private fun stroke(view: View, x1: Float, y1: Float, x2: Float, y2: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0))
    }

    /** Opens the whiteboard from home: the whiteboard card, then the saved-drawings screen's new-drawing button. */
    private fun newDrawing(): WhiteBoardActivity {
        // The view bound as settingsButton is the one that leads to AllSavedDrawings, as the next
        // check requires.
        val toList = FromHome.tap { it.binding.content.settingsButton }
        assertEquals(AllSavedDrawings::class.java.name, toList.component!!.className)
        val list = Robolectric.buildActivity(AllSavedDrawings::class.java, toList).setup().get()
        // The view bound as backIcon starts the whiteboard. The start is awaited with peek, which
        // leaves the intent for nextStartedActivity to take.
        list.binding.backIcon.performClick()
        until { shadowOf(list).peekNextStartedActivity() != null }
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(WhiteBoardActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(WhiteBoardActivity::class.java, opened).setup().visible().get()
    }

    private fun savedDrawing(): File {
        folder.mkdirs()
        val file = File(folder, "Drawing_20250101_120000_.png")
        // These eight bytes are not a decodable PNG. The tests using this file only list, share,
        // count bytes or delete it.
        file.writeBytes(ByteArray(8))
        return file
    }

    @Test
    fun drawingStrokesAndAShapeSavesAPngWithThosePixels() {
        val board = newDrawing()
        // The touch target is the DrawingManager's drawingView, reached by casting photoEditor.
        val canvas = (board.photoEditor as DrawingManager).drawingView
        stroke(canvas, 20f, 60f, 200f, 60f)
        (board.photoEditor as DrawingManager).setShapeBuilder(
            ShapeBuilder().withShapeType(ShapeType.Rectangle).withShapeColor(Color.RED).withShapeSize(6f)
        )
        stroke(canvas, 40f, 100f, 160f, 180f)
        // The view bound as brushButton saves the drawing off the main thread, so the test waits
        // for a file to appear.
        board.binding.brushButton.performClick()
        until { folder.listFiles()?.isNotEmpty() == true }
        val saved = folder.listFiles()!!.single()
        assertTrue(saved.name, saved.name.matches(Regex("Drawing_\\d{8}_\\d{6}_\\.png")))
        val bytes = saved.readBytes()
        val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val pixels = IntArray(png.width * png.height)
        png.getPixels(pixels, 0, png.width, 0, 0, png.width, png.height)
        // Only exact opaque black and red count, so the stroke and the rectangle outline must each
        // leave more than 500 such pixels.
        assertTrue(pixels.count { it == Color.BLACK } > 500)
        assertTrue(pixels.count { it == Color.RED } > 500)
    }

    @Test
    fun undoRemovesTheLastStroke() {
        val board = newDrawing()
        val canvas = (board.photoEditor as DrawingManager).drawingView
        stroke(canvas, 20f, 60f, 200f, 60f)
        stroke(canvas, 20f, 120f, 200f, 120f)
        // The view bound as lineButton undoes: of two strokes, only one path is left.
        board.binding.lineButton.performClick()
        assertEquals(1, canvas.paths.size)
        assertEquals(1, board.lastSelectedTool)
    }

    @Test
    fun savedDrawingIsListedAndOpensInPreview() {
        val file = savedDrawing()
        val list = Robolectric.buildActivity(AllSavedDrawings::class.java).setup().get()
        until { (list.binding.feedList.adapter?.itemCount ?: 0) == 1 }
        val rows = list.binding.feedList
        // RecyclerView creates view holders only during layout, so it is measured and laid out by
        // hand at 480 by 800 first.
        rows.measure(0, 0)
        rows.layout(0, 0, 480, 800)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { shadowOf(list).peekNextStartedActivity() != null }
        val preview = shadowOf(list).nextStartedActivity
        assertEquals(DrawingDetailsPrevew::class.java.name, preview.component!!.className)
        assertEquals(file.name, File(preview.getStringExtra("drawing_img_path")!!).name)
    }

    @Test
    fun shareSendsAReadableContentUri() {
        // Robolectric creates no content providers by itself, so the app's FileProvider is built
        // from its manifest entry for the content URI to open.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider::class.java).create(
            app.packageManager.resolveContentProvider("com.pelvalix.mirroring.cast.tv.provider", android.content.pm.PackageManager.GET_META_DATA)!!)
        val file = savedDrawing()
        val intent = Intent(app, DrawingDetailsPrevew::class.java).putExtra("drawing_img_path", file.path)
        val preview = Robolectric.buildActivity(DrawingDetailsPrevew::class.java, intent).setup().get()
        preview.binding.actionLayout1.performClick()
        val chooser = shadowOf(preview).nextStartedActivity
        // The started intent is a chooser that wraps the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(8, app.contentResolver.openInputStream(uri)!!.readBytes().size)
    }

    @Test
    fun deleteRemovesTheFileAndTheListUpdates() {
        val file = savedDrawing()
        val list = Robolectric.buildActivity(AllSavedDrawings::class.java).setup().get()
        until { (list.binding.feedList.adapter?.itemCount ?: 0) == 1 }
        val intent = Intent(app, DrawingDetailsPrevew::class.java).putExtra("drawing_img_path", file.path)
        val preview = Robolectric.buildActivity(DrawingDetailsPrevew::class.java, intent).setup().get()
        // The view bound as actionLayout2 only shows a confirmation; the file goes when
        // deleteButton is tapped.
        preview.binding.actionLayout2.performClick()
        assertEquals(View.VISIBLE, preview.binding.deleteDialogLayout.visibility)
        preview.binding.deleteButton.performClick()
        assertFalse(file.exists())
        assertTrue(preview.isFinishing)
        // The list was built before the delete, so this shows it moves to its empty state by
        // itself.
        until { list.binding.statusLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.binding.feedList.visibility)
    }
}
