/*
 * Builds the browser screen's view holder from one inflated layout: inflate creates the root and
 * the private constructor looks up each child by id, failing fast through BindingViews.need if any
 * is absent. The six alias fields are not separate views but second references to layoutAds,
 * layoutBottomAds, layoutTabsAds, popupLayout, textTitle and containerBanner, so code using either
 * name acts on the same view. getRoot hands back the root for whoever attaches it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * Binding of the browser start screen (BrowserActivity, layout activity_browser): banner views,
 * the three ad layouts, the shortcut and toolbar buttons and the offer popup. The ad and loading
 * views are also read under the names the purchase and ad observers use (adContainer, adFrame,
 * adBanner, premiumBadge, loadingView, loadingContainer).
 */
public final class ActivityBrowserBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout viewBanner;
    public final TextView textTitle;
    public final LinearLayout containerBanner;
    public final LinearLayout layoutAds;
    public final LinearLayout layoutBottomAds;
    public final LinearLayout layoutTabsAds;
    public final TextView titleText;
    public final ImageView btnHome;
    public final ImageView btnCast;
    public final ImageView btnSearch;
    public final ImageView btnForward;
    public final ImageView btnWhatsApp;
    public final ImageView btnFacebook;
    public final ImageView btnInstagram;
    public final ImageView btnTabs;
    public final ImageView btnRefresh;
    public final ImageView btnBack;
    public final ImageView btnNewTab;
    public final ImageView btnMore;
    public final ImageView btnMenu;
    public final ImageView btnShare;
    public final TextView tabTitleLeft;
    public final TextView tabTitleRight;
    public final ConstraintLayout popupLayout;
    public final LinearLayout adContainer;
    public final LinearLayout adFrame;
    public final LinearLayout adBanner;
    public final ConstraintLayout premiumBadge;
    public final TextView loadingView;
    public final LinearLayout loadingContainer;

    /**
     * Private, so inflate is the only way in; every lookup runs against the freshly inflated root,
     * and the first missing id throws NullPointerException naming the resource, so no half-built
     * binding is ever returned.
     */
    private ActivityBrowserBinding(ConstraintLayout root) {
        this.root = root;
        // Each need result is cast by the compiler to the field's declared type, so a view of
        // another class under that id throws ClassCastException here.
        viewBanner = BindingViews.need(root, R.id.viewBanner);
        textTitle = BindingViews.need(root, R.id.textTitle);
        containerBanner = BindingViews.need(root, R.id.containerBanner);
        layoutAds = BindingViews.need(root, R.id.layoutAds);
        layoutBottomAds = BindingViews.need(root, R.id.layoutBottomAds);
        layoutTabsAds = BindingViews.need(root, R.id.layoutTabsAds);
        titleText = BindingViews.need(root, R.id.titleText);
        btnHome = BindingViews.need(root, R.id.btnHome);
        btnCast = BindingViews.need(root, R.id.btnCast);
        btnSearch = BindingViews.need(root, R.id.btnSearch);
        btnForward = BindingViews.need(root, R.id.btnForward);
        btnWhatsApp = BindingViews.need(root, R.id.btnWhatsApp);
        btnFacebook = BindingViews.need(root, R.id.btnFacebook);
        btnInstagram = BindingViews.need(root, R.id.btnInstagram);
        btnTabs = BindingViews.need(root, R.id.btnTabs);
        btnRefresh = BindingViews.need(root, R.id.btnRefresh);
        btnBack = BindingViews.need(root, R.id.btnBack);
        btnNewTab = BindingViews.need(root, R.id.btnNewTab);
        btnMore = BindingViews.need(root, R.id.btnMore);
        btnMenu = BindingViews.need(root, R.id.btnMenu);
        btnShare = BindingViews.need(root, R.id.btnShare);
        tabTitleLeft = BindingViews.need(root, R.id.tabTitleLeft);
        tabTitleRight = BindingViews.need(root, R.id.tabTitleRight);
        popupLayout = BindingViews.need(root, R.id.popupLayout);
        // The aliases must come after the fields they read, since Java rejects reading a blank
        // final field before it is assigned. Being references, hiding adContainer also hides
        // layoutAds.
        adContainer = layoutAds;
        adFrame = layoutBottomAds;
        adBanner = layoutTabsAds;
        premiumBadge = popupLayout;
        loadingView = textTitle;
        loadingContainer = containerBanner;
    }

    public static ActivityBrowserBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false: the root comes back detached, and the cast requires
        // activity_browser's top element to be a ConstraintLayout.
        return new ActivityBrowserBinding((ConstraintLayout) inflater.inflate(R.layout.activity_browser, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
