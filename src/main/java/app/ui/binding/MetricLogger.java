/*
 * Holds the countries screen's fourteen views, all passed in already found and stored unchanged in
 * final fields. It does no lookups or inflation itself, so the caller's argument order fixes which
 * view each field holds, and getRoot returns root as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the IPTV countries screen (layout activity_iptv_countries), built by
 * IptvCountriesActivity after it has looked every view up.
 */
public final class MetricLogger implements ViewBinding {
    /**
     * The top view of the screen. getRoot hands it back typed only as View, so callers that need
     * ConstraintLayout methods use this field directly.
     */
    public final ConstraintLayout root;
    public final LinearLayout bannerAdContainer;
    public final ConstraintLayout premiumSuccessLayout;
    public final ConstraintLayout premiumContinueLayout;
    public final ConstraintLayout premiumCloseLayout;
    public final ConstraintLayout searchLayout;
    public final EditText etCountryName;
    public final ImageView ivClearSearch;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final RecyclerView rvCountries;
    public final TextView tvMarqueeFirst;
    public final TextView tvMarqueeSecond;
    public final TextView tvSearchLabel;

    /**
     * Many parameters share a type, such as the four ConstraintLayouts after bannerAdContainer or
     * the three ImageViews after etCountryName, so a swapped argument still compiles. Keep the
     * argument order matched to the field names.
     */
    public MetricLogger(ConstraintLayout root, LinearLayout bannerAdContainer,
            ConstraintLayout premiumSuccessLayout, ConstraintLayout premiumContinueLayout,
            ConstraintLayout premiumCloseLayout, ConstraintLayout searchLayout, EditText etCountryName,
            ImageView ivClearSearch, ImageView ivBack, ImageView ivSearch, RecyclerView rvCountries,
            TextView tvMarqueeFirst, TextView tvMarqueeSecond, TextView tvSearchLabel) {
        this.root = root;
        this.bannerAdContainer = bannerAdContainer;
        this.premiumSuccessLayout = premiumSuccessLayout;
        this.premiumContinueLayout = premiumContinueLayout;
        this.premiumCloseLayout = premiumCloseLayout;
        this.searchLayout = searchLayout;
        this.etCountryName = etCountryName;
        this.ivClearSearch = ivClearSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.rvCountries = rvCountries;
        this.tvMarqueeFirst = tvMarqueeFirst;
        this.tvMarqueeSecond = tvMarqueeSecond;
        this.tvSearchLabel = tvSearchLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
