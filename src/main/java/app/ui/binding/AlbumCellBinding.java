/*
 * Wraps one inflated album cell: inflate builds it from the layout under the given parent, and the
 * constructor only stores the five views, so holders read them straight from the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * One album cell of the photo and video album grids (layout item_media_album): the CardView root,
 * the cover (iv), the album name and count, and the loading spinner (progressItem). Used by
 * listeners3.Identity (photo albums) and media2.AlbumAdapter (video folders) and their holders.
 * The first commit built it under the merged name TutorialBinding, which now holds the tutorial
 * screens' views only.
 */
public final class AlbumCellBinding implements ViewBinding {
    public final CardView root;

    public final ImageView iv;

    public final TextView albumName;

    public final TextView albumCount;

    public final ProgressBar progressItem;

    public AlbumCellBinding(CardView rootView, ImageView iv, TextView albumName,
            TextView albumCount, ProgressBar progressItem) {
        this.root = rootView;
        this.iv = iv;
        this.albumName = albumName;
        this.albumCount = albumCount;
        this.progressItem = progressItem;
    }

    /** Inflates a cell for parent without attaching it (RecyclerView attaches it). */
    public static AlbumCellBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent lets its LayoutParams be generated from the cell's layout attributes,
        // while false leaves attaching to the caller.
        View view = inflater.inflate(R.layout.item_media_album, parent, false);
        // Lookups use findViewById, not BindingViews.need, so a missing id gives a null field
        // instead of failing; the root cast needs a CardView at the top of the layout.
        return new AlbumCellBinding((CardView) view, view.findViewById(R.id.albumCover),
                view.findViewById(R.id.albumName), view.findViewById(R.id.albumCount),
                view.findViewById(R.id.albumProgress));
    }

    /**
     * Narrows the ViewBinding return type to CardView.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }
}
