/*
 * Static-only helper; its private constructor blocks instances.
 */
package app.ui.binding;

import android.view.View;

/**
 * Looks up a child view a binding cannot do without; a missing one fails at once with the
 * resource name, the way generated view bindings do.
 */
final class BindingViews {
    private BindingViews() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T need(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName itself throws Resources.NotFoundException when id is not a resource.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Unchecked here; the caller's assignment checks the type and throws ClassCastException on
        // a mismatch.
        return (T) view;
    }
}
