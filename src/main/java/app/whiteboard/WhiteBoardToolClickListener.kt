/*
 * Reacts to whiteboard toolbar and emoji-dialog clicks, with the action number fixed at
 * construction choosing one of eight behaviours: save, oval mode, undo, redo, eraser panel, brush
 * panel, opening the emoji dialog and closing it. All state lives on the shared
 * WhiteBoardActivity: the six mode flags, backPressStage, isPanelVisible, lastSelectedTool,
 * exitDialog and pendingItems. Mode-selecting branches set one flag true, clear the other five and
 * call updateToolbarState. Undo and redo move views between the visible list and the redo stack
 * nested in the DrawingManager's SettingsController, or move strokes between a DrawingView's paths
 * and redoPaths.
 */
package app.whiteboard

import ad.core.SettingsController
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdManager
import app.callbacks2.ScreenActionCallback
import dialogs.ThemedDialog
import app.drawing.DrawingLayerManager
import drawing.DrawingManager
import app.drawing.DrawingStateListener
import app.drawing.DrawingView
import app.drawing.StickerTag
import app.listeners3.Identity as WhiteBoardItemsAdapter
import app.pro.ViewEnabler
import app.prefs.AppUtils
import app.prefs.IntervalClickListener
import app.ui.binding.OverlayBinding
import androidx.viewbinding.ViewBindings
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.utils.ColorSeekBar
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity
import java.util.Stack

class WhiteBoardToolClickListener(
    private val activity: WhiteBoardActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The button is disabled at once and a ViewEnabler for it is posted to the main
                // looper 2000 ms later, so repeated taps inside that window do not reach this
                // listener.
                AppUtils.logFirebaseEvent(activity, "whiteboard_save")
                v.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(ViewEnabler(v, 3), 2000L)
                // lastSelectedTool is written by the undo branch as the number of views left, so 0
                // means there is nothing to save and only the toast below is shown; null is
                // treated as savable.
                if (activity.lastSelectedTool == null || activity.lastSelectedTool!! != 0) {
                    // An interstitial is attempted only when the active network reports Wi-Fi or
                    // cellular transport; with no active network, no capabilities, or only another
                    // transport such as Ethernet, saveDrawing runs directly.
                    val connectivityManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    if (activeNetwork != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ))
                        ) {
                            // On this path the method does not call saveDrawing itself; what
                            // follows the ad is left to ScreenActionCallback with code 4.
                            InterstitialAdManager.getInstance()
                                .showAd(activity, ScreenActionCallback(activity, 4))
                            return
                        }
                    }
                    activity.saveDrawing()
                    return
                }
                Toast.makeText(
                    activity.applicationContext,
                    activity.resources.getString(R.string.canvas_not_available),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            1 -> {
                // With lastSelectedTool equal to 0 the click is ignored; otherwise the drawing
                // view is handed to the tool handler and oval becomes the only active mode.
                if (activity.lastSelectedTool == null || activity.lastSelectedTool!! != 0) {
                    val drawingManager: DrawingManager =
                        activity.photoEditor as DrawingManager
                    drawingManager.toolHandler.select(drawingManager.drawingView)
                    activity.isBrushMode = false
                    activity.isLineMode = false
                    activity.isEraserMode = false
                    activity.isArrowMode = false
                    activity.isRectMode = false
                    activity.isOvalMode = true
                    // backPressStage 0 means the tools panel was opened by the eraser or brush
                    // branch; hiding it and storing 1 returns the activity to the closed stage
                    // those branches test before reopening.
                    if (activity.isPanelVisible) {
                        activity.hideToolPanel()
                    }
                    if (activity.backPressStage == 0) {
                        activity.hideToolPanel()
                        activity.backPressStage = 1
                    }
                    if (activity.isEraserMode) {
                        (activity.photoEditor as DrawingManager).setDrawingMode(true)
                    } else if (activity.isLineMode) {
                        val drawingView: DrawingView? =
                            (activity.photoEditor as DrawingManager).drawingView
                        if (drawingView != null) {
                            drawingView.eraserMode = true
                            drawingView.eraserEnabled = true
                        }
                    }
                    activity.updateToolbarState()
                    return
                }
                return
            }

            2 -> {
                // When lastSelectedTool is 0, the stored count of views left after an undo, this
                // branch only clears the arrow flag and refreshes the toolbar, undoing nothing.
                if (activity.lastSelectedTool != null && activity.lastSelectedTool!! == 0) {
                    activity.isArrowMode = false
                    activity.updateToolbarState()
                    return
                }
                AppUtils.logFirebaseEvent(activity, "white_board_undo_btn_click")
                activity.binding.brushButton.isEnabled = true
                activity.isBrushMode = false
                activity.isLineMode = false
                activity.isEraserMode = false
                activity.isArrowMode = true
                activity.isRectMode = false
                activity.isOvalMode = false
                activity.updateToolbarState()
                val drawingManager2: DrawingManager =
                    activity.photoEditor as DrawingManager
                // settingsController.content is itself a SettingsController whose content is the
                // ordered list of added views and whose extra is the redo Stack; the last list
                // element is the most recently added view, e.g. index 2 when three views exist.
                val settingsController: SettingsController = drawingManager2.settingsController
                if ((settingsController.content as SettingsController).viewCount() > 0) {
                    val settingsController2: SettingsController =
                        settingsController.content as SettingsController
                    val lastView: View =
                        (settingsController2.content as List<*>)[settingsController2.viewCount() - 1] as View
                    // Undo on a DrawingView removes one stroke: the newest path moves from paths
                    // to redoPaths and invalidate redraws without it; if paths is empty, the
                    // strokes stay as they are.
                    if (lastView is DrawingView) {
                        val drawingView2: DrawingView = lastView
                        val paths = drawingView2.paths
                        if (!paths.empty()) {
                            drawingView2.redoPaths.push(paths.pop())
                            drawingView2.invalidate()
                        }
                        // The DrawingView's state listener, cast to DrawingLayerManager, keeps its
                        // own viewState list and redo stack, and its last entry is moved from the
                        // list to that stack as well.
                        val stateListener: DrawingStateListener? = drawingView2.stateListener
                        if (stateListener != null) {
                            val drawingLayerManager = stateListener as DrawingLayerManager
                            val viewStack: SettingsController = drawingLayerManager.viewState
                            if (viewStack.viewCount() > 0) {
                                val view: View =
                                    (viewStack.content as MutableList<*>).removeAt(viewStack.viewCount() - 1) as View
                                // A DrawingView stays attached to the container, so any strokes it
                                // still holds keep drawing; every other kind of view is detached.
                                if (view !is DrawingView) {
                                    drawingLayerManager.container.removeView(view)
                                }
                                (viewStack.extra as Stack<View>).push(view)
                            }
                            // lastSelectedTool becomes the count left in viewState, e.g. 2 views
                            // before the undo leave 1; reaching 0 is what the save, oval and undo
                            // branches test for.
                            val photoEditorListener: PhotoEditorListener? = drawingLayerManager.listener
                            if (photoEditorListener != null) {
                                photoEditorListener.activity.lastSelectedTool = viewStack.viewCount()
                                Log.d("TAG", "onEditTextChangeListener: onRemoveViewListener")
                            }
                        }
                        paths.empty()
                    } else {
                        // Any other view is undone whole: it is removed from the view list and the
                        // container, then pushed onto the redo stack so the redo branch can
                        // restore it.
                        val settingsController3: SettingsController =
                            settingsController.content as SettingsController
                        (settingsController3.content as MutableList<*>).removeAt(settingsController3.viewCount() - 1)
                        (settingsController.container as ViewGroup).removeView(lastView)
                        ((settingsController.content as SettingsController).extra as Stack<View>).push(lastView)
                        val tag = lastView.tag
                        // Only views tagged with a StickerTag update lastSelectedTool, again to
                        // the number of views left, through the PhotoEditorListener held in
                        // settingsController.extra.
                        if (tag is StickerTag) {
                            val photoEditorListener: PhotoEditorListener? =
                                settingsController.extra as PhotoEditorListener?
                            if (photoEditorListener != null) {
                                photoEditorListener.activity.lastSelectedTool =
                                    (settingsController.content as SettingsController).viewCount()
                                Log.d("TAG", "onEditTextChangeListener: onRemoveViewListener")
                            }
                        }
                        (settingsController.content as SettingsController).viewCount()
                    }
                } else {
                    (settingsController.content as SettingsController).viewCount()
                }
                // Same panel close as in the oval branch, run after the undo so it applies whether
                // or not anything was removed.
                if (activity.isPanelVisible) {
                    activity.hideToolPanel()
                }
                if (activity.backPressStage == 0) {
                    activity.hideToolPanel()
                    activity.backPressStage = 1
                }
                if (activity.isEraserMode) {
                    (activity.photoEditor as DrawingManager).setDrawingMode(true)
                    return
                } else if (activity.isLineMode) {
                    val canvasView: DrawingView? =
                        (activity.photoEditor as DrawingManager).drawingView
                    if (canvasView != null) {
                        canvasView.eraserMode = true
                        canvasView.eraserEnabled = true
                        return
                    }
                    return
                } else {
                    return
                }
            }

            3 -> {
                AppUtils.logFirebaseEvent(activity, "white_board_redo_btn_click")
                activity.binding.brushButton.isEnabled = true
                // Redo closes an open panel first, then makes rect the only active mode before
                // touching the redo stack.
                if (activity.backPressStage == 0) {
                    activity.hideToolPanel()
                    activity.backPressStage = 1
                }
                activity.isBrushMode = false
                activity.isLineMode = false
                activity.isEraserMode = false
                activity.isArrowMode = false
                activity.isRectMode = true
                activity.isOvalMode = false
                activity.updateToolbarState()
                val settingsController4: SettingsController =
                    (activity.photoEditor as DrawingManager).settingsController
                // Redo acts only when the nested redo stack holds something; its top entry, at
                // index size - 1, is read here without being removed.
                if (((settingsController4.content as SettingsController).extra as Stack<*>).size > 0) {
                    val settingsController5: SettingsController =
                        settingsController4.content as SettingsController
                    val redoViews = settingsController5.extra as Stack<*>
                    val view4: View = redoViews[redoViews.size - 1] as View
                    // For a DrawingView, one stroke moves back from redoPaths to paths and is
                    // redrawn, and the layer manager is told through onDrawingAdded; this branch
                    // itself leaves the DrawingView entry on the redo stack.
                    if (view4 is DrawingView) {
                        val drawingView3: DrawingView = view4
                        val redoPaths = drawingView3.redoPaths
                        if (!redoPaths.empty()) {
                            drawingView3.paths.push(redoPaths.pop())
                            drawingView3.invalidate()
                        }
                        val stateListener2: DrawingStateListener? = drawingView3.stateListener
                        if (stateListener2 != null) {
                            (stateListener2 as DrawingLayerManager).onDrawingAdded(drawingView3)
                        }
                        redoPaths.empty()
                    } else {
                        ((settingsController4.content as SettingsController).extra as Stack<*>).pop()
                        (settingsController4.container as ViewGroup).addView(view4)
                        ((settingsController4.content as SettingsController).content as MutableList<View>).add(view4)
                        // Any other view has just been popped from the redo stack, re-attached to
                        // the container and appended to the view list, so successive redos restore
                        // views in the reverse of the order undo removed them.
                        val tag2 = view4.tag
                        // StickerTag views report the new count to onViewAdded, e.g. 2 listed
                        // views become 3 and onViewAdded receives 3.
                        if (tag2 is StickerTag) {
                            val photoEditorListener2: PhotoEditorListener? =
                                settingsController4.extra as PhotoEditorListener?
                            photoEditorListener2?.onViewAdded(
                                tag2,
                                (settingsController4.content as SettingsController).viewCount()
                            )
                        }
                        ((settingsController4.content as SettingsController).extra as Stack<*>).size
                    }
                } else {
                    ((settingsController4.content as SettingsController).extra as Stack<*>).size
                }
                // Hides the panel if it is still marked visible after the redo.
                if (activity.isPanelVisible) {
                    activity.hideToolPanel()
                }
                if (activity.isEraserMode) {
                    (activity.photoEditor as DrawingManager).setDrawingMode(true)
                    return
                } else if (activity.isLineMode) {
                    val canvasView2: DrawingView? =
                        (activity.photoEditor as DrawingManager).drawingView
                    if (canvasView2 != null) {
                        canvasView2.eraserMode = true
                        canvasView2.eraserEnabled = true
                        return
                    }
                    return
                } else {
                    return
                }
            }

            4 -> {
                AppUtils.logFirebaseEvent(activity, "white_board_eraser_btn_click")
                activity.binding.brushButton.isEnabled = true
                (activity.photoEditor as DrawingManager).setDrawingMode(false)
                // This branch makes isLineMode the active flag; drawing mode is switched off on
                // the manager while the drawing view gets its eraser flags, and the brush seekbars
                // are reset to defaultSize.
                activity.isLineMode = true
                activity.isBrushMode = false
                activity.isEraserMode = false
                activity.isArrowMode = false
                activity.isRectMode = false
                activity.isOvalMode = false
                activity.updateToolbarState()
                val canvasView3: DrawingView? =
                    (activity.photoEditor as DrawingManager).drawingView
                if (canvasView3 != null) {
                    canvasView3.eraserMode = true
                    canvasView3.eraserEnabled = true
                }
                activity.setUpBrushSeekbars(activity.defaultSize)
                // backPressStage 1 means the panel is closed, so this click opens it and sets
                // stage 0; a click while it is open takes the else path, hides it and sets 1, so
                // the button toggles the panel.
                if (activity.backPressStage == 1) {
                    activity.backPressStage = 0
                    activity.isPanelVisible = true
                    val toolsPanel: View? = activity.toolsLayout
                    toolsPanel?.visibility = View.VISIBLE
                    // Slide the tools panel up from below its own height
                    val translateAnimation = TranslateAnimation(
                        0.0f,
                        0.0f,
                        activity.toolsLayout!!.height.toFloat(),
                        0.0f
                    )
                    // The panel starts its own height below its resting place, e.g. 300 px down
                    // for a 300 px tall panel, and slides to 0 over 800 ms; fillAfter keeps the
                    // final position once the animation ends.
                    translateAnimation.setDuration(800L)
                    translateAnimation.setFillAfter(true)
                    val toolsPanel2: View? = activity.toolsLayout
                    toolsPanel2?.startAnimation(translateAnimation)
                    Log.d("TAG", "setUpBrushSeekbars: f1" + activity.brushSize)
                    val seekBar: SeekBar? =
                        activity.toolsLayout?.findViewById<SeekBar?>(R.id.brush_size_seekbar)
                    val constraintLayout4: ConstraintLayout? =
                        activity.toolsLayout?.findViewById<ConstraintLayout?>(R.id.frame_brush_slider)
                    val constraintLayout5: ConstraintLayout? =
                        activity.toolsLayout?.findViewById<ConstraintLayout?>(R.id.frame_eraser_slider)
                    val constraintLayout2: ConstraintLayout? =
                        activity.toolsLayout?.findViewById<ConstraintLayout?>(R.id.frame_size_slider)
                    // Only the eraser slider frame is shown; the three frames and the size seekbar
                    // must exist in toolsLayout, or these !! calls throw NullPointerException.
                    constraintLayout4!!.visibility = View.GONE
                    constraintLayout2!!.visibility = View.GONE
                    constraintLayout5!!.visibility = View.VISIBLE
                    seekBar!!.progress = activity.defaultSize.toInt()
                    val brushSeekBarListener =
                        BrushSeekBarListener(activity, 2)
                    // The size seekbar starts at defaultSize and reports its changes through
                    // BrushSeekBarListener in mode 2.
                    seekBar.setOnSeekBarChangeListener(brushSeekBarListener)
                    val btnClose: ImageView? =
                        activity.toolsLayout?.findViewById<ImageView?>(R.id.btn_close)
                    // The close button runs WhiteBoardDeferredAction mode 1, wrapped in an
                    // IntervalClickListener with 1000 ms, which hides the panel and reapplies the
                    // eraser flags and seekbar setup.
                    if (btnClose != null) {
                        val deferredAction: () -> Unit =
                            WhiteBoardDeferredAction(activity, 1)
                        btnClose.setOnClickListener(
                            IntervalClickListener(
                                1000L,
                                deferredAction
                            )
                        )
                        return
                    }
                    return
                } else {
                    activity.hideToolPanel()
                    activity.backPressStage = 1
                }
            }

            5 -> {
                AppUtils.logFirebaseEvent(activity, "white_board_color_btn_click")
                // This branch makes isEraserMode the active flag, turns drawing mode on and
                // applies brushSize before deciding whether to open or close the panel.
                activity.isEraserMode = true
                activity.isBrushMode = false
                activity.isLineMode = false
                activity.isArrowMode = false
                activity.isRectMode = false
                activity.isOvalMode = false
                activity.updateToolbarState()
                (activity.photoEditor as DrawingManager).setDrawingMode(true)
                activity.applyBrushSettings(activity.brushSize)
                // Same open and close toggle on backPressStage as the eraser branch, but here the
                // brush and size frames are shown and the eraser frame is hidden.
                if (activity.backPressStage == 1) {
                    activity.backPressStage = 0
                    activity.isPanelVisible = true
                    val toolsPanel3: View? = activity.toolsLayout
                    toolsPanel3?.visibility = View.VISIBLE
                    val translateAnimation2 = TranslateAnimation(
                        0.0f,
                        0.0f,
                        activity.toolsLayout!!.height.toFloat(),
                        0.0f
                    )
                    translateAnimation2.setDuration(800L)
                    translateAnimation2.setFillAfter(true)
                    val toolsPanel4: View? = activity.toolsLayout
                    toolsPanel4?.startAnimation(translateAnimation2)
                    activity.applyBrushSettings(activity.brushSize)
                    Log.d("TAG", "setUpBrushSeekbars: " + activity.brushSize)
                    val seekBar2: SeekBar? =
                        activity.toolsLayout?.findViewById<SeekBar?>(R.id.brush_opacity_seekbar)
                    val constraintLayout9: ConstraintLayout? =
                        activity.toolsLayout?.findViewById<ConstraintLayout?>(R.id.frame_brush_slider)
                    val constraintLayout7: ConstraintLayout? =
                        activity.toolsLayout?.findViewById<ConstraintLayout?>(R.id.frame_eraser_slider)
                    val constraintLayout8: ConstraintLayout? =
                        activity.toolsLayout?.findViewById<ConstraintLayout?>(R.id.frame_size_slider)
                    constraintLayout9!!.visibility = View.VISIBLE
                    constraintLayout8!!.visibility = View.VISIBLE
                    constraintLayout7!!.visibility = View.GONE
                    // brush_opacity_seekbar starts at brushSize and uses BrushSeekBarListener mode
                    // 0, while brush_stroke_seekbar starts at opacity and uses mode 1; a bar
                    // missing from the layout is skipped.
                    val defaultShapeSize = activity.brushSize
                    if (seekBar2 != null) {
                        seekBar2.progress = defaultShapeSize.toInt()
                    }
                    if (seekBar2 != null) {
                        seekBar2.setOnSeekBarChangeListener(
                            BrushSeekBarListener(activity, 0)
                        )
                    }
                    val colorSeekBar: ColorSeekBar? =
                        activity.toolsLayout?.findViewById<ColorSeekBar?>(R.id.colorSlider)
                    // Colour changes from the ColorSeekBar go to a new PhotoEditorListener built
                    // for the activity.
                    colorSeekBar?.setOnColorChangeListener(PhotoEditorListener(activity))
                    val seekBar3: SeekBar? =
                        activity.toolsLayout?.findViewById<SeekBar?>(R.id.brush_stroke_seekbar)
                    if (seekBar3 != null) {
                        seekBar3.progress = activity.opacity
                    }
                    if (seekBar3 != null) {
                        seekBar3.setOnSeekBarChangeListener(
                            BrushSeekBarListener(activity, 1)
                        )
                    }
                    val btnClose2: ImageView? =
                        activity.toolsLayout?.findViewById<ImageView?>(R.id.btn_close)
                    // Closing runs WhiteBoardDeferredAction mode 0, which hides the panel and
                    // turns drawing mode back on.
                    if (btnClose2 != null) {
                        val deferredAction3: () -> Unit =
                            WhiteBoardDeferredAction(activity, 0)
                        btnClose2.setOnClickListener(
                            IntervalClickListener(1000L, deferredAction3)
                        )
                        return
                    }
                    return
                } else {
                    // A click while the panel is open closes it and marks the closed stage.
                    activity.hideToolPanel()
                    activity.backPressStage = 1
                }
            }

            6 -> {
                AppUtils.logFirebaseEvent(activity, "white_board_emoji_btn_click")
                // A click while the emoji dialog is already showing dismisses it and re-enables
                // the brush button; otherwise a new dialog is built and replaces any earlier
                // exitDialog.
                val alertDialog: Dialog? = activity.exitDialog
                if (alertDialog == null || !alertDialog.isShowing) {
                    if (activity.backPressStage == 0) {
                        activity.hideToolPanel()
                        activity.backPressStage = 1
                    }
                    // Brush becomes the only active mode, and drawing mode is switched off on the
                    // manager.
                    activity.isBrushMode = true
                    activity.isLineMode = false
                    activity.isEraserMode = false
                    activity.isArrowMode = false
                    activity.isRectMode = false
                    activity.isOvalMode = false
                    (activity.photoEditor as DrawingManager).setDrawingMode(false)
                    activity.updateToolbarState()
                    // Inflated with no parent, because the view becomes the dialog's content.
                    val overlayView: View = activity.getLayoutInflater().inflate(
                        R.layout.overlay,
                        null,
                        false
                    )
                    // Bind the overlay by hand; missingId names the first required view not found
                    var missingId = R.id.drag_handle
                    // Each view that is found advances missingId to the next required ID; e.g.
                    // with drag_handle found but emoji_header absent, missingId stays emoji_header
                    // and the exception below names that resource.
                    val dragHandle: View? = ViewBindings.findChildViewById<View>(overlayView, R.id.drag_handle)
                    if (dragHandle != null) {
                        missingId = R.id.emoji_header
                        val headerLayout = ViewBindings.findChildViewById<View>(overlayView, R.id.emoji_header) as ConstraintLayout?
                        if (headerLayout != null) {
                            missingId = R.id.btn_close_emoji
                            val btnCloseExit = ViewBindings.findChildViewById<View>(overlayView, R.id.btn_close_emoji) as ImageView?
                            if (btnCloseExit != null) {
                                val rootLayout = overlayView as ConstraintLayout
                                val emojiRecyclerView =
                                    ViewBindings.findChildViewById<View>(overlayView, R.id.emoji_recycler) as RecyclerView?
                                if (emojiRecyclerView != null) {
                                    OverlayBinding(
                                        rootLayout,
                                        dragHandle,
                                        headerLayout,
                                        btnCloseExit,
                                        emojiRecyclerView
                                    )
                                    // The new dialog is stored in exitDialog before use, so the
                                    // close branch and the next click of this branch find it
                                    // there.
                                    val dialog = ThemedDialog(activity, R.style.WhiteTheme)
                                    activity.exitDialog = dialog
                                    dialog.setContentView(rootLayout)
                                    val emojiRecycler: RecyclerView? =
                                        activity.exitDialog?.findViewById<RecyclerView?>(R.id.emoji_recycler)
                                    if (emojiRecycler != null) {
                                        // Four columns; an adapter is attached only when
                                        // pendingItems already holds items, e.g. after
                                        // EmojiListLoader.load, otherwise the grid stays empty.
                                        emojiRecycler.layoutManager = GridLayoutManager(activity, 4)
                                        if (!activity.pendingItems.isEmpty()) {
                                            val adapter2 = WhiteBoardItemsAdapter(activity, activity)
                                            emojiRecycler.adapter = adapter2
                                            emojiRecycler.setHasFixedSize(true)
                                            // The view cache is sized to the item count, so every
                                            // emoji cell can stay cached instead of being rebound
                                            // while scrolling.
                                            emojiRecycler.setItemViewCacheSize(activity.pendingItems.size)
                                            adapter2.items = activity.pendingItems
                                            adapter2.notifyDataSetChanged()
                                        }
                                    }
                                    // Taps outside do not dismiss the dialog; its close button
                                    // uses action 7, the default branch, which dismisses it.
                                    activity.exitDialog!!.setCanceledOnTouchOutside(false)
                                    btnCloseExit.setOnClickListener(
                                        WhiteBoardToolClickListener(activity, 7)
                                    )
                                    // Exceptions from show are printed and swallowed, so a failed
                                    // show still reaches the panel hide below.
                                    try {
                                        if (activity.exitDialog != null) {
                                            activity.exitDialog!!.show()
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        e.printStackTrace()
                                    } catch (e2: Exception) {
                                        e2.printStackTrace()
                                    }
                                    if (activity.isPanelVisible) {
                                        activity.hideToolPanel()
                                        return
                                    }
                                    return
                                }
                                missingId = R.id.emoji_recycler
                            }
                        }
                    }
                    // Reached only when a required overlay view is absent; the message names the
                    // resource ID held in missingId.
                    throw NullPointerException(
                        "Missing required view with ID: " + overlayView.resources.getResourceName(missingId)
                    )
                }
                // exitDialog is non-null here, because the check above found it showing.
                activity.exitDialog!!.dismiss()
                activity.binding.brushButton.isEnabled = true
                return
            }

            else -> {
                // Default branch, reached with action 7 from the emoji close button or any other
                // number: re-enables the brush button and dismisses exitDialog if one exists.
                activity.binding.brushButton.isEnabled = true
                val alertDialog2: Dialog? = activity.exitDialog
                if (alertDialog2 != null) {
                    alertDialog2.dismiss()
                    return
                }
                return
            }
        }
    }
}
