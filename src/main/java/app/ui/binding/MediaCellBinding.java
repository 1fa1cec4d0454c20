/*
 * Holds one grid cell's views for the list adapters. inflate builds the cell against its parent
 * and finds the three children by id, while the public constructor lets holders wrap views they
 * already have. All fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * One photo or video cell of the media grids (layout item_media_cell): the CardView root, the
 * thumbnail (videosIvItem), the play mark and the loading spinner (progressItem). Used by
 * gallery.PhotoAdapter and media2.VideoAdapter and their holders. The first commit built it under
 * the merged name ItemVideoBinding, which other lists use for their own cells.
 */
public final class MediaCellBinding implements ViewBinding {
    public final CardView root;

    public final ImageView videosIvItem;

    public final ImageView playIcon;

    public final ProgressBar progressItem;

    /**
     * Stores the views as passed, so code building it by hand must supply the thumbnail, play mark
     * and spinner in that order.
     */
    public MediaCellBinding(CardView rootView, ImageView videosIvItem, ImageView playIcon,
            ProgressBar progressItem) {
        this.root = rootView;
        this.videosIvItem = videosIvItem;
        this.playIcon = playIcon;
        this.progressItem = progressItem;
    }

    /** Inflates a cell for parent without attaching it (RecyclerView attaches it). */
    public static MediaCellBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_media_cell, parent, false);
        // The cast requires the layout's top view to be a CardView. The findViewById results are
        // not checked, so an absent id gives a null field instead of an error here.
        return new MediaCellBinding((CardView) view, view.findViewById(R.id.videosIvItem),
                view.findViewById(R.id.playIcon), view.findViewById(R.id.progressItem));
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }
}
