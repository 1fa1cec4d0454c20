/*
 * Holds one photo-strip thumbnail's views, passed in already found, with no inflate. The
 * constructor takes typed views but keeps all except the root as plain View, so callers must cast
 * them to use type-specific methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One thumbnail of the media-player photo strip (layout media_player_photo_item,
 * MediaPlayerPhotoAdapter): the root doubles as the background that marks the selected photo.
 * variant 1 is this layout.
 */
public final class PhotoThumbBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final View itemBg;

    public final View playIcon;

    public final View progressItem;

    public final View videosIvItem;

    public final int variant;

    /**
     * rootView and itemBg are separate parameters of the same RelativeLayout type, so a caller may
     * pass one view for both.
     */
    public PhotoThumbBinding(RelativeLayout rootView, RelativeLayout itemBg, ImageView playIcon,
            ProgressBar progressItem, ImageView videosIvItem) {
        this.rootView = rootView;
        this.itemBg = itemBg;
        this.playIcon = playIcon;
        this.progressItem = progressItem;
        this.videosIvItem = videosIvItem;
        // Always 1, since this is the class's only constructor.
        this.variant = 1;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
