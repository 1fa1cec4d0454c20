/*
 * Inflates activity_custom_browser and resolves every view once, through need, into final fields.
 * Construction fails fast with the missing view's resource name. A layout without one of these ids
 * therefore fails at inflate time rather than leaving a null field. Two field names share one
 * view, and getRoot hands back the top ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * Binding of the web-cast start screen (CustomBrowserActivity, layout activity_custom_browser):
 * fourteen site and action images, the search field, the banner container, the offer popup with
 * its two actions and the two marquee texts. The views are the ones SwitchedLambda kind 23 hands
 * to BrowserDetailBinding, in the same order.
 */
public final class CustomBrowserBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView bookmarkButton;
    public final FrameLayout bannerContainer;
    public final ConstraintLayout popupLayout;
    public final ConstraintLayout clearButton;
    public final ConstraintLayout closeButton;
    public final EditText urlEditText;
    public final EditText searchInput;
    public final ImageView backButton;
    public final ImageView homeButton;
    public final ImageView castButton;
    public final ImageView forwardButton;
    public final ImageView refreshButton;
    public final ImageView shareButton;
    public final ImageView downloadButton;
    public final ImageView tabsButton;
    public final ImageView historyButton;
    public final ImageView settingsButton;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final ImageView menuButton;
    public final TextView titleText;
    public final TextView urlText;
    public final ImageView premiumBadge;

    private CustomBrowserBinding(View view) {
        // The top view of activity_custom_browser must be a ConstraintLayout, otherwise this cast
        // throws.
        root = (ConstraintLayout) view;
        bookmarkButton = need(view, 2131362026);
        bannerContainer = need(view, 2131362034);
        popupLayout = need(view, 2131362139);
        clearButton = need(view, 2131362142);
        closeButton = need(view, 2131362155);
        urlEditText = need(view, 2131362290);
        // Alias, not a second lookup: searchInput and urlEditText are the same EditText, so text
        // or listeners set on either affect both.
        searchInput = urlEditText;
        backButton = need(view, 2131362507);
        homeButton = need(view, 2131362508);
        castButton = need(view, 2131362509);
        forwardButton = need(view, 2131362510);
        refreshButton = need(view, 2131362511);
        shareButton = need(view, 2131362512);
        downloadButton = need(view, 2131362513);
        tabsButton = need(view, 2131362514);
        historyButton = need(view, 2131362515);
        settingsButton = need(view, 2131362516);
        zoomInButton = need(view, 2131362517);
        zoomOutButton = need(view, 2131362518);
        menuButton = need(view, 2131362581);
        titleText = need(view, 2131363506);
        urlText = need(view, 2131363507);
        premiumBadge = need(view, R.id.custom_browser_premium_badge);
    }

    /**
     * Finds id under root and returns it as whatever type the caller assigns. The cast is
     * unchecked, so a view of the wrong class throws ClassCastException at the assigning field in
     * the constructor, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T need(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Names the missing id by its resource name so the error points at the layout entry.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static CustomBrowserBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout params wait until the caller attaches the
        // view.
        return new CustomBrowserBinding(inflater.inflate(R.layout.activity_custom_browser, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
