/*
 * Gives an adapter direct fields for the four views of one grid cell, so a cell is looked up once
 * rather than on every bind. inflate builds the cell from its layout and hands the found views to
 * the constructor, which only stores them.
 */
package K7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * Views of audio_album_item, one cell of the audio folders and artists grids: the cover, the name
 * and the progress bar shown until the cover has loaded.
 */
public final class ItemVideoBinding {
    public final RelativeLayout rootView;
    public final ImageView iv;
    public final TextView albumName;
    public final ProgressBar progressItem;

    /**
     * No view is checked here, so a null passed in stays null in its field.
     */
    public ItemVideoBinding(RelativeLayout rootView, ImageView iv, TextView albumName, ProgressBar progressItem) {
        this.rootView = rootView;
        this.iv = iv;
        this.albumName = albumName;
        this.progressItem = progressItem;
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView
        // attaches the cell itself when it places it.
        View view = inflater.inflate(R.layout.audio_album_item, parent, false);
        // The layout's root must be a RelativeLayout or the cast throws ClassCastException; an id
        // missing from the layout leaves that field null.
        return new ItemVideoBinding((RelativeLayout) view, view.findViewById(R.id.audio_album_cover),
                view.findViewById(R.id.audio_album_name), view.findViewById(R.id.audio_album_progress));
    }
}
