/*
 * Holds one queue row's views, passed in already found, with no inflate. rootView and card are
 * separate parameters, so the row root and the thumbnail card may be different views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the media-player queue (layout media_queue_item, MediaAdapter): the thumbnail card
 * with its image, the remove icon, a loading bar, and the title and duration texts.
 */
public final class MediaQueueItemBinding implements ViewBinding {
    public final CardView rootView;

    public final CardView card;

    public final ImageView image;

    /**
     * The constructor demands an ImageView, a ProgressBar and an ImageView, but playIcon,
     * progressItem and videosIvItem are stored as plain View. Callers therefore need a cast to use
     * type-specific methods.
     */
    public final View playIcon;

    public final View progressItem;

    public final TextView tvDurationTitle;

    public final TextView tvVideoTitle;

    public final View videosIvItem;

    public MediaQueueItemBinding(CardView rootView, CardView card, ImageView image, ImageView playIcon,
            ProgressBar progressItem, TextView tvDurationTitle, TextView tvVideoTitle, ImageView videosIvItem) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.playIcon = playIcon;
        this.progressItem = progressItem;
        this.tvDurationTitle = tvDurationTitle;
        this.tvVideoTitle = tvVideoTitle;
        this.videosIvItem = videosIvItem;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
