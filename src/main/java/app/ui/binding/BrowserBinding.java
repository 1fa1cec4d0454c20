/*
 * Wraps the web-cast page's inflated views: inflate looks up twelve children by raw id through
 * BindingViews.need and passes them positionally to the constructor, which maps the generic
 * parameters onto named fields. Two more, adContainer and premiumBadge, are optional lookups.
 * shareButton and streamIcon are one and the same ImageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * Binding of the web-cast page screen (LoadWebsiteForCasting, layout
 * activity_load_website_for_casting): the offer popup with its two actions, seven toolbar images,
 * the title and the WebView. The cast image (the last one) also shows whether a video link was
 * caught (streamIcon).
 */
public final class BrowserBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout popupLayout;
    public final ConstraintLayout closeButton;
    public final ConstraintLayout castButton;
    public final ImageView backButton;
    public final ImageView forwardButton;
    public final ImageView refreshButton;
    public final ImageView homeButton;
    public final ImageView menuButton;
    public final ImageView bookmarkButton;
    public final ImageView shareButton;
    public final ImageView streamIcon;
    public final TextView titleText;
    public final WebView webView;
    public final LinearLayout adContainer;
    public final ImageView premiumBadge;

    /**
     * Positional mapping: firstLayout to popupLayout, secondLayout to closeButton, thirdLayout to
     * castButton, and image1 through image7 to back, forward, refresh, home, menu, bookmark and
     * share.
     */
    public BrowserBinding(ConstraintLayout root, ConstraintLayout firstLayout,
            ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ImageView image1,
            ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6,
            ImageView image7, TextView textView, WebView webView) {
        this.root = root;
        this.popupLayout = firstLayout;
        this.closeButton = secondLayout;
        this.castButton = thirdLayout;
        this.backButton = image1;
        this.forwardButton = image2;
        this.refreshButton = image3;
        this.homeButton = image4;
        this.menuButton = image5;
        this.bookmarkButton = image6;
        this.shareButton = image7;
        // Same reference as shareButton, so changing the cast icon's image or visibility also
        // changes shareButton's.
        this.streamIcon = image7;
        this.titleText = textView;
        this.webView = webView;
        // findViewById, not need: when the layout has no such id these two fields are null, and
        // callers must check before use.
        this.adContainer = root.findViewById(R.id.load_website_ad_container);
        this.premiumBadge = root.findViewById(R.id.load_website_premium_badge);
    }

    public static BrowserBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_load_website_for_casting, null, false);
        // Each need call's id order must match the parameters; a view of a different class than
        // its parameter throws ClassCastException, and the root must be a ConstraintLayout.
        return new BrowserBinding((ConstraintLayout) view,
                BindingViews.need(view, 2131362139), BindingViews.need(view, 2131362142),
                BindingViews.need(view, 2131362155), BindingViews.need(view, 2131362506),
                BindingViews.need(view, 2131362519), BindingViews.need(view, 2131362521),
                BindingViews.need(view, 2131362539), BindingViews.need(view, 2131362546),
                BindingViews.need(view, 2131362572), BindingViews.need(view, 2131362574),
                BindingViews.need(view, 2131363531), BindingViews.need(view, 2131363594));
    }

    /**
     * Returns the root as a plain View, as the interface declares.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
