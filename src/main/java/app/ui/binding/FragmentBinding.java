/*
 * Holds the stream screen's views, passed in by the code that found them. There is no inflate, and
 * the root is not stored but worked out on each call from the error frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.audios.ui.view.TrafficGraph;

/**
 * StreamFragment's views (fragment_stream), as app.stream.StreamBindingInflater finds them: the
 * error frame, the address list, the clients list, the traffic graph, the clients header, two
 * more texts and the traffic (speed) header. Each is set once at construction.
 */
public final class FragmentBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final TrafficGraph trafficGraph;
    public final TextView tvHeaderPrompt;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView tvSpeed;

    public FragmentBinding(FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView recyclerView,
            TrafficGraph trafficGraph, TextView tvHeaderPrompt, TextView secondText, TextView thirdText,
            TextView tvSpeed) {
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.trafficGraph = trafficGraph;
        this.tvHeaderPrompt = tvHeaderPrompt;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.tvSpeed = tvSpeed;
    }

    /** The root is the view the binding was found in: the parent chain up from the error frame. */
    @Override
    public View getRoot() {
        // Climbs while the parent is a View, so it stops at the topmost View ancestor. Before the
        // tree is attached, that is the inflated layout's top view; once attached to a window, it
        // is the window's top view, above the fragment's own root. Example: if the frame sits
        // inside a list inside layout L and nothing is attached, the result is L.
        View view = frameLayout;
        while (view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }
}
