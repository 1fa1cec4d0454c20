// Stand-in for androidx.mediarouter (not served here): which routes a MediaRouter callback wants,
// by control category.
package androidx.mediarouter.media;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class MediaRouteSelector {
    private static final String KEY_CONTROL_CATEGORIES = "controlCategories";
    private final List<String> categories;

    private MediaRouteSelector(List<String> categories) {
        this.categories = categories;
    }

    /**
     * A null bundle gives an empty selector here, unlike AndroidX, which returns null.
     */
    public static MediaRouteSelector fromBundle(Bundle bundle) {
        List<String> c = bundle == null ? null : bundle.getStringArrayList(KEY_CONTROL_CATEGORIES);
        return new MediaRouteSelector(c == null ? new ArrayList<>() : new ArrayList<>(c));
    }

    public List<String> getControlCategories() { return categories; }

    public boolean hasControlCategory(String category) { return categories.contains(category); }
}
