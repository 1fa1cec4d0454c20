/*
 * Runs a whiteboard screen where the user draws over a fixed background image with brush, eraser,
 * line, arrow, rectangle and oval tools, then saves the result as a PNG. onCreate builds the view
 * binding, wraps a PhotoEditor builder in a DrawingManager, and shares one ShapeBuilder that the
 * brush methods change and push back into the manager. The six mode flags are read by
 * updateToolbarState, and the first true flag decides which tool is highlighted. Back presses go
 * through handleBackPress: an open exit dialog is dismissed first, then the tool panel is hidden
 * when backPressStage is 0, and otherwise the activity finishes. The lateinit editor fields and
 * shapeBuilder are assigned only in onCreate, so the brush and save methods must run after it.
 */
package com.pelvalix.mirroring.cast.tv.white_board.white_board_activities

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseActivity
import callbacks.WhiteBoardCallbacks
import androidx.viewbinding.ViewBindings
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.utils.ColorSeekBar
import app.ui.binding.ActivityWhiteBoardBinding
import dialogs.ThemedDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import drawing.BitmapSaveRequest
import drawing.DrawingManager
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.PhotoEditorView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.pro.MainOfferDialog
import palette.ColorItem
import app.prefs.AppUtils
import app.prefs.IntervalClickListener
import app.prefs.PremiumPrefs
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import app.whiteboard.EmojiListLoader
import app.whiteboard.PhotoEditorListener
import app.whiteboard.SaveBitmapCallback
import app.whiteboard.WhiteBoardDeferredAction
import app.whiteboard.WhiteBoardToolClickListener

class WhiteBoardActivity : BaseActivity(), WhiteBoardCallbacks {
    /**
     * Set in onCreate from PremiumPrefs.getInstance, and checked for null before the offer dialog
     * is shown.
     */
    var adManager: PremiumPrefs? = null
    /**
     * handleBackPress only reads this; if it is showing, the first back press just dismisses it.
     */
    var exitDialog: ThemedDialog? = null
    var textDialog: android.app.Dialog? = null
    /**
     * Same view as binding.toolsLayout, stored in onCreate; hideToolPanel needs it to be non-null
     * to read its height.
     */
    var toolsLayout: ConstraintLayout? = null

     /**
      * updateToolbarState tests these flags in the order brush, eraser, line, arrow, rect, oval,
      * so when several are true only the first is shown as selected.
      */
     var isBrushMode = false
     var isEraserMode = false
     var isLineMode = false
     var isArrowMode = false
     var isRectMode = false
     var isOvalMode = false

    /**
     * All four lateinit fields are assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoEditor: PhotoEditor
    lateinit var photoEditorView: PhotoEditorView
    lateinit var shapeBuilder: ShapeBuilder
    lateinit var binding: ActivityWhiteBoardBinding

    /**
     * Colour handed to the shape builder by both brush methods; it starts as opaque black.
     */
    var brushColor = Color.BLACK
    /**
     * Only written to the log in setUpBrushSeekbars; the stroke width actually applied comes from
     * the method parameter.
     */
    var brushSize = 10f

    var defaultSize = 10f
    /**
     * Passed to withShapeOpacity by both brush methods; it starts at 255.
     */
    var opacity = 255

    /**
     * Filled in onCreate only while empty, so a list that already holds entries is kept, and
     * cleared in onDestroy.
     */
    var colorList: ArrayList<ColorItem> = arrayListOf()

    var pendingItems: MutableList<Any> = mutableListOf()

    val historyList = ArrayList<Any>()

    var isPanelVisible = true
    /**
     * A value of 0 makes the next back press hide the tool panel and reset this to 1; any other
     * value lets back finish the activity.
     */
    var backPressStage = 1
    var lastSelectedTool: Int? = 0

    /**
     * Applies the given stroke width, brushColor, opacity and the Brush type to the shared
     * builder, in that order, and pushes the builder into the DrawingManager after each change.
     * Ending with ShapeType.Brush means any shape type set earlier is replaced. For example, a
     * call with 25f leaves the manager with a 25-wide brush in the current colour.
     */
    fun setUpBrushSeekbars(strokeWidth: Float) {
        Log.d("TAG", "setUpBrushSeekbars  ff: $brushSize")
        shapeBuilder.withShapeSize(strokeWidth)
        (photoEditor as DrawingManager).setShapeBuilder(shapeBuilder)
        shapeBuilder.withShapeColor(brushColor)
        (photoEditor as DrawingManager).setShapeBuilder(shapeBuilder)
        shapeBuilder.withShapeOpacity(opacity)
        (photoEditor as DrawingManager).setShapeBuilder(shapeBuilder)
        shapeBuilder.withShapeType(ShapeType.Brush)
        (photoEditor as DrawingManager).setShapeBuilder(shapeBuilder)
    }

    companion object{
        /**
         * Used as a drawable resource id of 0; setImageResource(0) clears the ImageView, and each
         * icon is cleared this way before the new one is set.
         */
        const val UNSET = 0
    }
    /**
     * Wraps the incoming context with the app's language settings before the activity uses it; a
     * null newBase reaches super as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }
    /**
     * Sends every system back press through handleBackPress, so dialog and panel handling comes
     * before the default behaviour.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Order matters: the binding must exist before the editor is built, the shape builder must
     * exist before applyBrushSettings, and the listeners are attached only after the
     * DrawingManager is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and attachToRoot false, so it is attached only
        // when setContentView runs below.
        val rootView = layoutInflater.inflate(2131558471, null, false)

        // Looks up a view of the inflated layout; a missing one aborts with its resource name
        fun <T : View> findRequiredView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            val view = ViewBindings.findChildViewById<View>(rootView, id) as T?
            return view ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
            )
        }

        val optionsPanel = findRequiredView<ConstraintLayout>(2131362071)
        // Lookups whose result is thrown away still check that the view exists, so a missing id
        // stops onCreate with a named error before anything is wired.
        findRequiredView<AppCompatSeekBar>(2131362072)
        findRequiredView<AppCompatSeekBar>(2131362073)
        val brushButton = findRequiredView<ConstraintLayout>(2131362077)
        val btnBack = findRequiredView<ImageView>(2131362080)
        val sizePanel = findRequiredView<ConstraintLayout>(2131362181)
        findRequiredView<ColorSeekBar>(2131362183)
        val colorPanel = findRequiredView<ConstraintLayout>(2131362288)
        findRequiredView<AppCompatSeekBar>(2131362289)
        findRequiredView<ImageView>(2131362525)
        val eraserTool = findRequiredView<LinearLayout>(2131362656)
        val toolsLayoutView = findRequiredView<ConstraintLayout>(2131362657)
        val brushTool = findRequiredView<LinearLayout>(2131362658)
        val lineTool = findRequiredView<LinearLayout>(2131362659)
        findRequiredView<ConstraintLayout>(2131362660)
        val rectTool = findRequiredView<LinearLayout>(2131362661)
        val ovalTool = findRequiredView<LinearLayout>(2131362662)
        val arrowTool = findRequiredView<LinearLayout>(2131362663)
        val ovalButton = findRequiredView<ImageView>(2131362674)
        val undoButton = findRequiredView<ImageView>(2131362676)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = rootView as ConstraintLayout
        val rectButton = findRequiredView<ImageView>(2131362678)
        val arrowButton = findRequiredView<ImageView>(2131362679)
        val eraserButton = findRequiredView<ImageView>(2131362680)
        val lineButton = findRequiredView<ImageView>(2131362681)
        val editorView = findRequiredView<PhotoEditorView>(2131363118)
        findRequiredView<RecyclerView>(2131363199)
        findRequiredView<TextView>(2131363388)
        findRequiredView<ConstraintLayout>(2131363398)
        findRequiredView<TextView>(2131363446)
        findRequiredView<TextView>(2131363447)
        findRequiredView<TextView>(2131363461)
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order exactly.
        binding = ActivityWhiteBoardBinding(
            root, optionsPanel, brushButton, btnBack, sizePanel, colorPanel, eraserTool,
            toolsLayoutView, brushTool, lineTool, rectTool, ovalTool, arrowTool,
            ovalButton, undoButton, rectButton, arrowButton, eraserButton, lineButton, editorView
        )
        setContentView(root)

        adManager = PremiumPrefs.getInstance(this)


        photoEditorView = binding.photoEditorView

        // The brush button starts in the selected state, and its listener gets tool code 0.
        binding.brushButton.isSelected = true
        binding.brushButton.setOnClickListener(WhiteBoardToolClickListener(this, 0))
        // The context and view are assigned again after the constructor, and pinch scaling of text
        // is switched on before DrawingManager takes the builder.
        val builder = PhotoEditor.Builder(this@WhiteBoardActivity, photoEditorView)
        builder.context = this@WhiteBoardActivity
        builder.photoEditorView = photoEditorView
        builder.setPinchTextScalable(true)
        photoEditor = DrawingManager(builder)
        (photoEditor as DrawingManager).setEditable(true)
        // The eraser and oval flags are not reset here and keep their false default, so all six
        // modes start off.
        isBrushMode = false
        isLineMode = false
        isArrowMode = false
        isRectMode = false
        // The oval icon is cleared first and then set to its selected drawable.
        binding.ovalButton.setImageResource(UNSET)
        binding.ovalButton.setImageResource(R.drawable.oval_select)

        // One ShapeBuilder is shared for the life of the activity; later calls change it in place
        // and hand it to the manager again.
        shapeBuilder = ShapeBuilder()
        (photoEditor as DrawingManager).setShapeBuilder(shapeBuilder)
        if (colorList.isEmpty()) {
            // Seventeen palette colours, with only the first marked true.
            colorList = arrayListOf(
                ColorItem(getColor(R.color.red_color_drawable), true),
                ColorItem(getColor(R.color.totally_black), false),
                ColorItem(getColor(R.color.subscription_black), false),
                ColorItem(getColor(R.color.green_color_drawable), false),
                ColorItem(getColor(R.color.blue_color_drawable), false),
                ColorItem(getColor(R.color.red_rv_color), false),
                ColorItem(getColor(R.color.orange_rv_color), false),
                ColorItem(getColor(R.color.purple_screen), false),
                ColorItem(getColor(R.color.yeelow_rv_color), false),
                ColorItem(getColor(R.color.blue_color), false),
                ColorItem(getColor(R.color.green_rv_color), false),
                ColorItem(getColor(R.color.subscription_lite_green), false),
                ColorItem(getColor(R.color.pink_rv_color), false),
                ColorItem(getColor(R.color.blue_screen), false),
                ColorItem(getColor(R.color.brown_rv_color), false),
                ColorItem(getColor(R.color.bright_orange_color_drawable), false),
                ColorItem(getColor(R.color.bright_orange), false),
            )
        }
        toolsLayout = binding.toolsLayout

        binding.eraserButton.setOnClickListener(WhiteBoardToolClickListener(this, 1))
        binding.lineButton.setOnClickListener(WhiteBoardToolClickListener(this, 2))
        binding.arrowButton.setOnClickListener(WhiteBoardToolClickListener(this, 3))
        binding.rectButton.setOnClickListener(WhiteBoardToolClickListener(this, 4))
        binding.ovalButton.setOnClickListener(WhiteBoardToolClickListener(this, 5))


        // Makes the source image fill its RelativeLayout parent, so the background covers the
        // whole drawing area.
        photoEditorView.source.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

        // The library saves from the source image, so the whiteboard background is set as it.
        photoEditorView.source.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.screen_shot_bg))
        // Gives the brush an initial width of 10, the same value as defaultSize.
        applyBrushSettings(10f)
        // One listener instance is registered in three places: the editor listener, the settings
        // controller extra, and the drawing-state listener.
        val photoEditorListener = PhotoEditorListener(this)
        val drawingManager = photoEditor as DrawingManager
        drawingManager.onPhotoEditorListener = photoEditorListener
        drawingManager.settingsController.extra = photoEditorListener
        drawingManager.drawingStateListener.listener = photoEditorListener
        // The emoji load is started on the main dispatcher and not awaited, so onCreate carries on
        // straight away.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        val emojiLoader = EmojiListLoader(this@WhiteBoardActivity)
        coroutineScope.launch { emojiLoader.load() }

        // Tool codes passed to WhiteBoardToolClickListener are 0 brush, 1 eraser, 2 line, 3 arrow,
        // 4 rect, 5 oval, and 6 for undo.
        binding.undoButton.setOnClickListener(WhiteBoardToolClickListener(this, 6))
        // Back-button clicks pass through IntervalClickListener with a 1000 ms value before
        // reaching the deferred action created with code 2.
        binding.btnBack.setOnClickListener(IntervalClickListener(1000L, WhiteBoardDeferredAction(this, 2)))

        // The offer dialog appears only when AppUtils.bkcount equals the stored dialog count; for
        // example, if both are 3, the dialog is shown and bkcount returns to 0.
        if (adManager != null && AppUtils.bkcount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.bkcount = 0
        }
    }

    /**
     * super.onDestroy runs first, then the palette and pending lists are emptied and the editor's
     * current selection is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        colorList.clear()
        pendingItems.clear()
        (photoEditor as DrawingManager).let { it.selectionHelper.clearSelection(it.viewState) }
        (photoEditor as DrawingManager).let { it.selectionHelper.clearSelection(it.viewState) }
    }

    /**
     * Hides the tool, size, colour and options panels, records that the panel is hidden, and
     * slides the tools layout down.
     */
    fun hideToolPanel() {
        // Logic: Belongs to onBackPressed
        binding.toolsLayout.visibility = View.GONE
        binding.sizePanel.visibility = View.GONE
        binding.colorPanel.visibility = View.GONE
        binding.optionsPanel.visibility = View.GONE
        isPanelVisible = false

        // The Y offset runs from 0 to the tools layout's own height, so a 300 px tall panel ends
        // 300 px lower; this throws if toolsLayout was never set.
        val slideUpAnimation =
            TranslateAnimation(
                0f, 0f, 0f, toolsLayout?.height?.toFloat()!!
            ).apply {
                // The animation runs for 800 ms, and fillAfter keeps the view at its end position
                // instead of letting it jump back.
                duration = 800
                fillAfter = true
            }

        toolsLayout?.startAnimation(slideUpAnimation)
        binding.toolsLayout.visibility = View.GONE
    }

    /**
     * Redraws the toolbar for the first true mode flag: it clears every tool background,
     * highlights one tool, clears every icon with UNSET, then sets fresh icons. If no flag is
     * true, nothing changes.
     */
    fun updateToolbarState() {
        when {
            isBrushMode -> {
                binding.brushTool.setBackgroundResource(0)
                binding.lineTool.setBackgroundResource(0)
                binding.eraserTool.setBackgroundResource(0)
                binding.arrowTool.setBackgroundResource(0)
                binding.rectTool.setBackgroundResource(0)
                binding.ovalTool.setBackgroundResource(0)

                binding.brushTool.setBackgroundResource(R.drawable.selected_tool_bg)

                // Icons are cleared before the new drawables are set, so every button is redrawn
                // even when the resource id is unchanged.
                binding.undoButton.setImageResource(UNSET)
                binding.ovalButton.setImageResource(UNSET)
                binding.rectButton.setImageResource(UNSET)
                binding.arrowButton.setImageResource(UNSET)
                binding.lineButton.setImageResource(UNSET)
                binding.eraserButton.setImageResource(UNSET)

                binding.undoButton.setImageResource(R.drawable.undo_button)
                binding.ovalButton.setImageResource(R.drawable.oval_unselect)
                binding.rectButton.setImageResource(R.drawable.rect_unselect)
                binding.lineButton.setImageResource(R.drawable.line_unselect)
                binding.arrowButton.setImageResource(R.drawable.arrow_unselect)
                binding.eraserButton.setImageResource(R.drawable.eraser_unselect)

            }

            isEraserMode -> {
                binding.brushTool.setBackgroundColor(0)
                binding.lineTool.setBackgroundColor(0)
                binding.eraserTool.setBackgroundColor(0)
                binding.arrowTool.setBackgroundColor(0)
                binding.rectTool.setBackgroundColor(0)
                binding.ovalTool.setBackgroundResource(0)

                binding.eraserTool.setBackgroundResource(R.drawable.selected_tool_bg)

                binding.undoButton.setImageResource(UNSET)
                binding.ovalButton.setImageResource(UNSET)
                binding.rectButton.setImageResource(UNSET)
                binding.arrowButton.setImageResource(UNSET)
                binding.lineButton.setImageResource(UNSET)
                binding.eraserButton.setImageResource(UNSET)

                binding.ovalButton.setImageResource(R.drawable.oval_select)
                binding.rectButton.setImageResource(R.drawable.rect_unselect)
                binding.undoButton.setImageResource(R.drawable.undo_unselect_button)
                binding.lineButton.setImageResource(R.drawable.line_unselect)
                binding.arrowButton.setImageResource(R.drawable.arrow_unselect)
                binding.eraserButton.setImageResource(R.drawable.eraser_unselect)
            }

            isLineMode -> {
                binding.brushTool.setBackgroundResource(0)
                binding.lineTool.setBackgroundResource(0)
                binding.eraserTool.setBackgroundResource(0)
                binding.arrowTool.setBackgroundResource(0)
                binding.rectTool.setBackgroundResource(0)
                binding.ovalTool.setBackgroundResource(0)

                binding.lineTool.setBackgroundResource(R.drawable.selected_tool_bg)

                binding.undoButton.setImageResource(UNSET)
                binding.ovalButton.setImageResource(UNSET)
                binding.rectButton.setImageResource(UNSET)
                binding.arrowButton.setImageResource(UNSET)
                binding.lineButton.setImageResource(UNSET)
                binding.eraserButton.setImageResource(UNSET)

                binding.rectButton.setImageResource(R.drawable.rect_select)
                binding.ovalButton.setImageResource(R.drawable.oval_unselect)
                binding.undoButton.setImageResource(R.drawable.undo_unselect_button)
                binding.lineButton.setImageResource(R.drawable.line_unselect)
                binding.arrowButton.setImageResource(R.drawable.arrow_unselect)
                binding.eraserButton.setImageResource(R.drawable.eraser_unselect)
            }

            isArrowMode -> {
                binding.brushTool.setBackgroundColor(0)
                binding.lineTool.setBackgroundColor(0)
                binding.eraserTool.setBackgroundColor(0)
                binding.rectTool.setBackgroundColor(0)
                binding.arrowTool.setBackgroundColor(0)
                binding.ovalTool.setBackgroundResource(0)

                binding.arrowTool.setBackgroundResource(R.drawable.selected_tool_bg)

                binding.undoButton.setImageResource(UNSET)
                binding.ovalButton.setImageResource(UNSET)
                binding.rectButton.setImageResource(UNSET)
                binding.arrowButton.setImageResource(UNSET)
                binding.lineButton.setImageResource(UNSET)
                binding.eraserButton.setImageResource(UNSET)

                binding.lineButton.setImageResource(R.drawable.line_select)
                binding.ovalButton.setImageResource(R.drawable.oval_unselect)
                binding.undoButton.setImageResource(R.drawable.undo_unselect_button)
                binding.rectButton.setImageResource(R.drawable.rect_unselect)
                binding.arrowButton.setImageResource(R.drawable.arrow_unselect)
                binding.eraserButton.setImageResource(R.drawable.eraser_unselect)
            }

            isRectMode -> {
                binding.brushTool.setBackgroundColor(0)
                binding.lineTool.setBackgroundColor(0)
                binding.eraserTool.setBackgroundColor(0)
                binding.arrowTool.setBackgroundColor(0)
                binding.rectTool.setBackgroundColor(0)
                binding.ovalTool.setBackgroundColor(0)

                binding.rectTool.setBackgroundResource(R.drawable.selected_tool_bg)

                binding.undoButton.setImageResource(UNSET)
                binding.ovalButton.setImageResource(UNSET)
                binding.rectButton.setImageResource(UNSET)
                binding.arrowButton.setImageResource(UNSET)
                binding.lineButton.setImageResource(UNSET)
                binding.eraserButton.setImageResource(UNSET)

                binding.lineButton.setImageResource(R.drawable.line_unselect)
                binding.ovalButton.setImageResource(R.drawable.oval_unselect)
                binding.undoButton.setImageResource(R.drawable.undo_unselect_button)
                binding.rectButton.setImageResource(R.drawable.rect_unselect)
                binding.arrowButton.setImageResource(R.drawable.arrow_select)
                binding.eraserButton.setImageResource(R.drawable.eraser_unselect)
            }

            isOvalMode -> {
                binding.brushTool.setBackgroundColor(0)
                binding.lineTool.setBackgroundColor(0)
                binding.eraserTool.setBackgroundColor(0)
                binding.arrowTool.setBackgroundColor(0)
                binding.rectTool.setBackgroundColor(0)
                binding.ovalTool.setBackgroundColor(0)

                binding.ovalTool.setBackgroundResource(R.drawable.selected_tool_bg)

                binding.undoButton.setImageResource(UNSET)
                binding.ovalButton.setImageResource(UNSET)
                binding.rectButton.setImageResource(UNSET)
                binding.arrowButton.setImageResource(UNSET)
                binding.lineButton.setImageResource(UNSET)
                binding.eraserButton.setImageResource(UNSET)

                binding.lineButton.setImageResource(R.drawable.line_unselect)
                binding.ovalButton.setImageResource(R.drawable.oval_unselect)
                binding.undoButton.setImageResource(R.drawable.undo_unselect_button)
                binding.rectButton.setImageResource(R.drawable.rect_unselect)
                binding.arrowButton.setImageResource(R.drawable.arrow_unselect)
                binding.eraserButton.setImageResource(R.drawable.eraser_select)
            }

        }
    }

    /**
     * Handles back in three stages: an open exit dialog is dismissed, then a panel at stage 0 is
     * hidden, and otherwise the activity closes.
     */
    fun handleBackPress() {
        if (exitDialog?.isShowing == true) {
            Log.d("TAG", "onBackPressedd: yes")
            exitDialog?.dismiss()
            // Dismissing the dialog also re-enables the oval button, and the method returns
            // without touching the panel or finishing.
            binding.ovalButton.isEnabled = true
            return
        }

        // Moving to stage 1 makes the next back press reach super, so two presses are needed to
        // leave from stage 0.
        if (backPressStage == 0) {
            hideToolPanel()
            backPressStage = 1
            return
        } else {
            // Calls BaseActivity's back handling rather than this class's override, so
            // handleBackPress is not entered again.
            super.onBackPressed()
        }
    }

    /**
     * Saves the current drawing as a PNG under a Mirror_Drawing folder in the app's external files
     * directory, sending the result to SaveBitmapCallback.
     */
    fun saveDrawing() {
        ContextWrapper(this)
        val photoFolder = File(getExternalFilesDir(null), "Mirror_Drawing")
        // mkdir creates only this one folder level, and its result is not checked.
        if (!photoFolder.exists()) {
            photoFolder.mkdir()
        }
        // The name is Drawing_, then the time in yyyyMMdd_HHmmss, then _.png. Locale.US keeps the
        // digits ASCII on any device locale, and two saves within the same second produce the same
        // name.
        val imageFileName = "Drawing_" +
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                .format(Date()) + "_.png"
        val file = File(photoFolder, imageFileName)

        // With clearViews false, drawn items stay on the board after saving. Transparency is kept,
        // and because PNG is lossless the quality of 100 has no effect on the output.
        val settingsBuilder = SaveSettings.Builder()
        settingsBuilder.setClearViewsEnabled(false)
        settingsBuilder.setTransparencyEnabled(true)
        settingsBuilder.setCompressFormat(Bitmap.CompressFormat.PNG)
        settingsBuilder.setCompressQuality(100)
        val saveSettings = settingsBuilder.build()

        // The callback receives the target file and is created with code 0.
        val photoEditorSaveCallback = SaveBitmapCallback(this, file, 0)
        val drawingManager = photoEditor as DrawingManager
        // The request bundles the manager, callback and settings, and is passed as the receiver of
        // the saved bitmap.
        val saveRequest = BitmapSaveRequest(drawingManager, photoEditorSaveCallback, saveSettings)
        // The library's editor takes the filter view's frame when a filter shows, else the
        // source, and hands saveRequest the bitmap of the whole editor view.
        drawingManager.saveAsBitmap(saveSettings, saveRequest)
    }

    /**
     * Same settings as setUpBrushSeekbars, applied in the order colour, opacity, width and type.
     * The builder is pushed to the manager after each step, so the manager always ends with a
     * Brush shape of the given width.
     */
    fun applyBrushSettings(strokeWidth: Float) {
        shapeBuilder.withShapeColor(brushColor)
        (photoEditor as DrawingManager).setShapeBuilder(shapeBuilder)
        shapeBuilder.withShapeOpacity(opacity)
        (photoEditor as DrawingManager).setShapeBuilder(shapeBuilder)
        shapeBuilder.withShapeSize(strokeWidth)
        (photoEditor as DrawingManager).setShapeBuilder(shapeBuilder)
        shapeBuilder.withShapeType(ShapeType.Brush)
        (photoEditor as DrawingManager).setShapeBuilder(shapeBuilder)
    }
}
