/*
 * Gathers the drawing detail page's views into fields after inflating its layout. inflate builds
 * the tree with no parent, and the constructor takes the top view as the root. It then finds each
 * child by its dd_ id with plain findViewById. Unlike most bindings here, this one does not
 * implement ViewBinding, so getRoot simply hands back the ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * Views of drawing_details (DrawingDetailsPrevew): the drawing, back, share (actionLayout1),
 * delete (actionLayout2), the banner slot with its loading spinner, and the delete confirmation
 * panel.
 */
public final class DrawingDetailsBinding {
    public final ConstraintLayout root;
    public final ImageView previewImage;
    public final ImageView backButton;
    public final LinearLayout actionLayout1;
    public final LinearLayout actionLayout2;
    public final LinearLayout adContainer;
    public final ConstraintLayout previewOverlay;
    public final ConstraintLayout deleteDialogLayout;
    public final TextView deleteButton;
    public final TextView cancelButton;
    public final ProgressBar loadingView;

    /**
     * findViewById returns null when an id is absent, so an absent view shows up later as a null
     * field instead of failing here. The root cast, by contrast, fails at once if the top view is
     * not a ConstraintLayout.
     */
    private DrawingDetailsBinding(View view) {
        root = (ConstraintLayout) view;
        previewImage = view.findViewById(R.id.dd_preview_image);
        backButton = view.findViewById(R.id.dd_back_button);
        actionLayout1 = view.findViewById(R.id.dd_share_layout);
        actionLayout2 = view.findViewById(R.id.dd_delete_layout);
        adContainer = view.findViewById(R.id.dd_ad_container);
        previewOverlay = view.findViewById(R.id.dd_preview_overlay);
        deleteDialogLayout = view.findViewById(R.id.dd_delete_dialog);
        deleteButton = view.findViewById(R.id.dd_delete_button);
        cancelButton = view.findViewById(R.id.dd_cancel_button);
        loadingView = view.findViewById(R.id.dd_loading_view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DrawingDetailsBinding inflate(LayoutInflater inflater) {
        return new DrawingDetailsBinding(inflater.inflate(R.layout.drawing_details, null, false));
    }
}
