/*
 * Wraps an ImageView and records its runtime class's canonical name, with a fixed OTHER category
 * and fixed title.
 */
package ad.core;

import android.widget.ImageView;

/** A wrapped view with its class name, category and title. */
public final class ViewTarget {
    public final ViewWrapper viewRef;
    public final String title;
    public final ViewCategory category;
    public final String viewClassName;

    public ViewTarget(ImageView img) {
        ViewCategory category = ViewCategory.OTHER;
        this.viewRef = new ViewWrapper(img);
        // getCanonicalName returns null for anonymous or local classes.
        this.viewClassName = img.getClass().getCanonicalName();
        this.category = category;
        this.title = "Industry Icon";
    }
}
