/*
 * Backs three different screen shapes with one set of final fields: a private constructor assigns
 * all fifteen, and the two public constructors plus inflate each fill their own subset and pass
 * null for the rest. A caller must therefore know which shape it holds before reading a field.
 * Only inflate checks its views through BindingViews.need; the public constructors store whatever
 * they are given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * One binding class used in three shapes: the detail browser page (inflate: a WebView and its
 * progress bar, layout activity_browser_detail), a product row (title and status texts, layout
 * browser_detail) and the web-cast start screen as SwitchedLambda kind 23 builds it (22 views).
 * Fields a shape does not have stay null.
 */
public final class BrowserDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView statusText;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final EditText editText;
    public final ImageView[] images;
    public final ImageView iconView;
    public final TextView firstTextView;
    public final TextView secondTextView;

    /**
     * Every other constructor and inflate delegate here, so this is the single place each final
     * field is assigned.
     */
    private BrowserDetailBinding(ConstraintLayout root, WebView webView, ProgressBar progressBar,
            TextView titleText, TextView statusText, ImageView imageView, FrameLayout frameLayout,
            ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout,
            EditText editText, ImageView[] images, ImageView iconView, TextView firstTextView,
            TextView secondTextView) {
        this.root = root;
        this.webView = webView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.statusText = statusText;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.editText = editText;
        this.images = images;
        this.iconView = iconView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /** Product row: root, title and status; kind is the row kind its adapter passes. */
    public BrowserDetailBinding(ConstraintLayout root, TextView titleText, TextView statusText, int kind) {
        // Only root, titleText and statusText are set; the rest, images included, are null.
        this(root, null, null, titleText, statusText, null, null, null, null, null, null, null, null, null, null);
    }

    /** Web-cast start screen, as SwitchedLambda kind 23 builds it. */
    public BrowserDetailBinding(ConstraintLayout root, ImageView imageView, FrameLayout frameLayout,
            ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout,
            EditText editText, ImageView image1, ImageView image2, ImageView image3, ImageView image4,
            ImageView image5, ImageView image6, ImageView image7, ImageView image8, ImageView image9,
            ImageView image10, ImageView image11, ImageView image12, ImageView iconView,
            TextView firstTextView, TextView secondTextView) {
        // The twelve images are packed into images in argument order, so image1 is images[0] and
        // image12 is images[11]; the array always has length 12, though entries are null where
        // null was passed.
        this(root, null, null, null, null, imageView, frameLayout, firstLayout, secondLayout, thirdLayout,
                editText, new ImageView[]{image1, image2, image3, image4, image5, image6, image7, image8,
                        image9, image10, image11, image12}, iconView, firstTextView, secondTextView);
    }

    public static BrowserDetailBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller attaches the root.
        View view = inflater.inflate(R.layout.activity_browser_detail, null, false);
        // webView and progressBar are required; every other field is null for this shape, and the
        // root must be a ConstraintLayout.
        return new BrowserDetailBinding((ConstraintLayout) view, BindingViews.need(view, R.id.webView),
                BindingViews.need(view, R.id.progressBar), null, null, null, null, null, null, null, null,
                null, null, null, null);
    }

    /**
     * Root is set in all three shapes, so this works whichever one was built.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
