/*
 * Holds the media player screen's eleven views as final fields. inflate builds the layout with no
 * parent, looks up each child by its media_player_ id through BindingViews.need and passes the
 * results in constructor order. The public constructor also lets code that already holds the views
 * wrap them, and getRoot returns the root typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * MediaPlayerActivity's views (activity_media_player): the art of the item on the TV, the queue
 * strip, the play/pause button, the banner frame with its label and surrounding layout, the
 * premium badge, and the seek bar with the position text (video and audio). Each is set once at
 * construction.
 */
public final class MediaPlayerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView artImage;

    public final RecyclerView photoRecycler;

    public final ImageView playPauseButton;

    public final FrameLayout bannerView;

    public final TextView adView;

    public final FrameLayout adContainer;

    public final LinearLayout adLayout;

    public final ImageView premiumBadge;

    public final SeekBar seekBar;

    public final TextView positionText;

    /**
     * Stores each argument unchecked. bannerView and adContainer are both FrameLayouts, so
     * swapping them compiles and only shows up as wrong behaviour at run time.
     */
    public MediaPlayerBinding(ConstraintLayout root, ImageView artImage, RecyclerView photoRecycler,
            ImageView playPauseButton, FrameLayout bannerView, TextView adView, FrameLayout adContainer,
            LinearLayout adLayout, ImageView premiumBadge, SeekBar seekBar, TextView positionText) {
        this.root = root;
        this.artImage = artImage;
        this.photoRecycler = photoRecycler;
        this.playPauseButton = playPauseButton;
        this.bannerView = bannerView;
        this.adView = adView;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.premiumBadge = premiumBadge;
        this.seekBar = seekBar;
        this.positionText = positionText;
    }

    public static MediaPlayerBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_media_player, null, false);
        // Ids are matched to parameters purely by position, so each id must sit where the
        // parameter type fits its view. For example, media_player_art goes second as artImage and
        // media_player_position goes last as positionText. The root cast requires a
        // ConstraintLayout at the top of the layout.
        return new MediaPlayerBinding((ConstraintLayout) view, BindingViews.need(view, R.id.media_player_art),
                BindingViews.need(view, R.id.media_player_queue), BindingViews.need(view, R.id.media_player_play_pause),
                BindingViews.need(view, R.id.media_player_banner), BindingViews.need(view, R.id.media_player_ad_label),
                BindingViews.need(view, R.id.media_player_ad_container), BindingViews.need(view, R.id.media_player_ad_layout),
                BindingViews.need(view, R.id.media_player_premium_badge), BindingViews.need(view, R.id.media_player_seek),
                BindingViews.need(view, R.id.media_player_position));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
