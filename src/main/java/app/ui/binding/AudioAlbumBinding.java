/*
 * Holds the views of one inflated layout: inflate creates it, optionally adds it to parent, then
 * looks up the five children by id and stores them with variant 0. Not a ViewBinding; getRoot is a
 * plain method.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvalix.mirroring.cast.tv.R;

/**
 * Views of cast_frag, the layout of the audio folders and artists tabs: the grid, the loading
 * animation (emptyAnime), the empty state (layout) with its two buttons, textView9 (close) and
 * txtTitle (cast settings). variant only records which fragment built it.
 */
public final class AudioAlbumBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView textView9;
    public final ConstraintLayout layout;
    public final LottieAnimationView emptyAnime;
    public final TextView txtTitle;
    public final int variant;

    public AudioAlbumBinding(ConstraintLayout root, RecyclerView recyclerView, TextView textView9,
            ConstraintLayout layout, LottieAnimationView emptyAnime, TextView txtTitle, int variant) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.textView9 = textView9;
        this.layout = layout;
        this.emptyAnime = emptyAnime;
        this.txtTitle = txtTitle;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AudioAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives the root layout params fitting parent without
        // attaching it; attaching, if wanted, happens next.
        View view = inflater.inflate(R.layout.cast_frag, parent, false);
        // attachToParent true with a null parent throws NullPointerException in addView; with
        // false, parent may be null.
        if (attachToParent) {
            parent.addView(view);
        }
        // findViewById gives null for any absent id rather than failing, and the root cast needs a
        // ConstraintLayout; variant is always 0 on this path.
        return new AudioAlbumBinding((ConstraintLayout) view, view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.textView9), view.findViewById(R.id.layout),
                view.findViewById(R.id.emptyAnime), view.findViewById(R.id.txtTitle), 0);
    }
}
