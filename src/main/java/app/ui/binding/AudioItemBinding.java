/*
 * Immutable holder of one row's views and an int variant; it neither inflates nor looks anything
 * up, so each field is exactly what the caller passed, null included.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of list_audio_item, one audio track row, looked up by AudioAdapter: duration, album art,
 * title and the card around the art. variant only records the caller's kind.
 */
public final class AudioItemBinding {
    public final RelativeLayout rootView;
    public final TextView audioItemDuration;
    public final ImageView audioItemIv;
    public final TextView audioItemTitle;
    public final CardView cardView;
    public final int variant;

    /**
     * audioItemDuration and audioItemTitle are both TextViews, so only argument order keeps them
     * apart.
     */
    public AudioItemBinding(RelativeLayout rootView, TextView audioItemDuration, ImageView audioItemIv,
            TextView audioItemTitle, CardView cardView, int variant) {
        this.rootView = rootView;
        this.audioItemDuration = audioItemDuration;
        this.audioItemIv = audioItemIv;
        this.audioItemTitle = audioItemTitle;
        this.cardView = cardView;
        this.variant = variant;
    }
}
