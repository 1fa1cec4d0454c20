/*
 * Plain holder of the whiteboard screen's views; it is not a ViewBinding and has no inflate, so
 * the caller finds the nineteen child views and passes them in, in parameter order. Only
 * addTextButton is looked up here, from root. All fields are final and set once.
 */
package app.ui.binding;

import com.pelvalix.mirroring.cast.tv.R;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Views of activity_white_board, looked up by WhiteBoardActivity.onCreate. The tool and button
 * names are the ones the screen uses; WhiteBoardToolClickListener's kinds decide what each button
 * does (brushButton saves, undoButton opens the emoji picker).
 */
public final class ActivityWhiteBoardBinding {
    /**
     * Top of the view tree; addTextButton is searched for beneath it.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout optionsPanel;
    public final ConstraintLayout brushButton;
    public final ImageView btnBack;
    public final ConstraintLayout sizePanel;
    public final ConstraintLayout colorPanel;
    public final LinearLayout eraserTool;
    public final ConstraintLayout toolsLayout;
    public final LinearLayout brushTool;
    public final LinearLayout lineTool;
    public final LinearLayout rectTool;
    public final LinearLayout ovalTool;
    public final LinearLayout arrowTool;
    public final ImageView ovalButton;
    public final ImageView undoButton;
    public final ImageView rectButton;
    public final ImageView arrowButton;
    public final ImageView eraserButton;
    public final ImageView lineButton;
    public final PhotoEditorView photoEditorView;
    public final ImageView addTextButton;

    /**
     * Parameters of one type are interchangeable to the compiler (six LinearLayouts, seven
     * ImageViews), so a caller passing them out of order binds the wrong view without any error.
     */
    public ActivityWhiteBoardBinding(ConstraintLayout root, ConstraintLayout optionsPanel,
            ConstraintLayout brushButton, ImageView btnBack, ConstraintLayout sizePanel,
            ConstraintLayout colorPanel, LinearLayout eraserTool, ConstraintLayout toolsLayout,
            LinearLayout brushTool, LinearLayout lineTool, LinearLayout rectTool, LinearLayout ovalTool,
            LinearLayout arrowTool, ImageView ovalButton, ImageView undoButton, ImageView rectButton,
            ImageView arrowButton, ImageView eraserButton, ImageView lineButton,
            PhotoEditorView photoEditorView) {
        this.root = root;
        this.optionsPanel = optionsPanel;
        this.brushButton = brushButton;
        this.btnBack = btnBack;
        this.sizePanel = sizePanel;
        this.colorPanel = colorPanel;
        this.eraserTool = eraserTool;
        this.toolsLayout = toolsLayout;
        this.brushTool = brushTool;
        this.lineTool = lineTool;
        this.rectTool = rectTool;
        this.ovalTool = ovalTool;
        this.arrowTool = arrowTool;
        this.ovalButton = ovalButton;
        this.undoButton = undoButton;
        this.rectButton = rectButton;
        this.arrowButton = arrowButton;
        this.eraserButton = eraserButton;
        this.lineButton = lineButton;
        this.photoEditorView = photoEditorView;
        // Unlike the other fields this one is not checked: findViewById returns null when no view
        // under root has wb_add_text_button, so addTextButton may be null and callers must test
        // it.
        this.addTextButton = root.findViewById(R.id.wb_add_text_button);
    }
}
