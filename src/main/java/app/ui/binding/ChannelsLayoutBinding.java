/*
 * Holds the views of the channels screen, found once when the binding is built, so callers reach
 * them as fields instead of repeating id lookups. inflate creates the layout tree with no parent
 * and hands its top view to the private constructor. The constructor looks up each child by id
 * under that root through BindingViews.need. getRoot returns that same root, which the caller must
 * attach itself, and every field stays fixed for the binding's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * Binding of the IPTV channels screen (layout channels_layout): the channel grid, the search bar
 * and the purchase-success sheet.
 */
public final class ChannelsLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView channelsRecycler;
    public final TextView countryNameText;
    public final ImageView backIcon;
    public final EditText etCountryName;
    public final ImageView searchIcon;
    public final ImageView clearSearchIcon;
    public final LinearLayout adContainer;
    public final ConstraintLayout searchContainer;
    public final TextView searchHint;
    public final ConstraintLayout successDialog;
    public final TextView dismissButton;
    public final TextView successButton;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Private, so inflate is the only way to get a binding. Each lookup's type comes from the
     * field it is assigned to, so the view under each id must have that field's type.
     */
    private ChannelsLayoutBinding(ConstraintLayout root) {
        this.root = root;
        this.channelsRecycler = BindingViews.need(root, R.id.channelsRecycler);
        this.countryNameText = BindingViews.need(root, R.id.countryNameText);
        this.backIcon = BindingViews.need(root, R.id.backIcon);
        this.etCountryName = BindingViews.need(root, R.id.etCountryName);
        this.searchIcon = BindingViews.need(root, R.id.searchIcon);
        this.clearSearchIcon = BindingViews.need(root, R.id.clearSearchIcon);
        this.adContainer = BindingViews.need(root, R.id.adContainer);
        this.searchContainer = BindingViews.need(root, R.id.searchContainer);
        this.searchHint = BindingViews.need(root, R.id.searchHint);
        this.successDialog = BindingViews.need(root, R.id.successDialog);
        this.dismissButton = BindingViews.need(root, R.id.dismissButton);
        this.successButton = BindingViews.need(root, R.id.successButton);
        this.titleText = BindingViews.need(root, R.id.titleText);
        this.subtitleText = BindingViews.need(root, R.id.subtitleText);
    }


    /**
     * Inflating with a null parent leaves the root detached and without parent layout params. The
     * cast requires the layout's top element to be a ConstraintLayout, or a ClassCastException is
     * thrown here.
     */
    public static ChannelsLayoutBinding inflate(LayoutInflater inflater) {
        return new ChannelsLayoutBinding((ConstraintLayout) inflater.inflate(R.layout.channels_layout, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
