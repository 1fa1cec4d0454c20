/*
 * Holds the feedback screen's views, passed in already found. There is no inflate here, so whoever
 * builds the binding does the lookups and must pass the views in the constructor's parameter
 * order. All fields are final, and the root is private and reachable only through getRoot.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of the feedback screen (layout activity_feedback) that FeedbackActivity and FeedbackAction use. */
public final class FeedbackBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView title;

    public final ImageView btnBack;

    public final TextView messageForDev;

    public final EditText messageText;

    public final TextView categoryName;

    public final TextView categoryText;

    public final TextView messageLabel;

    public final TextView submitBtn;

    public final TextView rateUs;

    public final RecyclerView imageList;

    public final ImageView uploadScreenShotClick;

    /**
     * Stores its arguments as given, with no checks, so a null or misplaced argument only surfaces
     * when a caller touches that field. For example, title and categoryName share a type, so
     * swapping them still compiles.
     */
    public FeedbackBinding(ConstraintLayout rootView, TextView title, ImageView btnBack, TextView messageForDev, EditText messageText, TextView categoryName, TextView categoryText, TextView messageLabel, TextView submitBtn, TextView rateUs, RecyclerView imageList, ImageView uploadScreenShotClick) {
        this.rootView = rootView;
        this.title = title;
        this.btnBack = btnBack;
        this.messageForDev = messageForDev;
        this.messageText = messageText;
        this.categoryName = categoryName;
        this.categoryText = categoryText;
        this.messageLabel = messageLabel;
        this.submitBtn = submitBtn;
        this.rateUs = rateUs;
        this.imageList = imageList;
        this.uploadScreenShotClick = uploadScreenShotClick;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
