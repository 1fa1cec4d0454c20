package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout, with root as its top-level ConstraintLayout. Only twelve views
 * get fields, but inflate requires many more to be present.
 */
public final class DetailScreenBinding implements ViewBinding {
    public final ConstraintLayout cardLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ConstraintLayout footerLayout;

    public final ImageView avatarImage;

    public final ConstraintLayout infoLayout;

    public final TextView dateText;

    public final ConstraintLayout root;

    public final FrameLayout frameContainer;

    public final ImageView closeButton;

    public final ConstraintLayout actionLayout;

    public final RecyclerView listView;

    /**
     * Stores the arguments as given with no null checks. Several parameters share the
     * ConstraintLayout, ImageView or TextView type, so the argument order alone decides which view
     * each field holds.
     */
    public DetailScreenBinding(ConstraintLayout rootView,
            ImageView closeButton, ConstraintLayout cardLayout, ConstraintLayout infoLayout,
            ConstraintLayout actionLayout, FrameLayout frameContainer, ConstraintLayout footerLayout,
            ImageView avatarImage, RecyclerView listView, TextView titleText, TextView subtitleText,
            TextView dateText) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.cardLayout = cardLayout;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.frameContainer = frameContainer;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    /**
     * Returns a binding only if every required view is found. Otherwise it throws
     * NullPointerException naming the first id that returned null. The lookups are nested, so each
     * one runs only after all earlier ones succeed.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. The caller must add root to a
        // container itself.
        View view = inflater.inflate(2131558441, null, false);
        // id holds the view being looked up, so the error names the first missing one
        int id = 2131362026;
        // Lookups run in ascending id order here, so the error names the lowest-numbered missing
        // id. For example, if the first two lookups succeed and the third returns null, the third
        // id is reported.
        ImageView closeButton = (ImageView) d_2.A(2131362026, view);
        if (closeButton != null) {
            id = 2131362139;
            ConstraintLayout cardLayout = (ConstraintLayout) d_2.A(2131362139, view);
            if (cardLayout != null) {
                id = 2131362140;
                // This lookup only checks that the view is present; no field keeps it. Removing
                // the view from the layout makes inflate throw even though nothing here reads it.
                if ((ConstraintLayout) d_2.A(2131362140, view) != null) {
                    id = 2131362142;
                    ConstraintLayout infoLayout = (ConstraintLayout) d_2.A(2131362142, view);
                    if (infoLayout != null) {
                        id = 2131362143;
                        // This check and the presence-only checks after it follow the same rule.
                        // Each view must exist, but only the ones assigned to locals reach the
                        // constructor.
                        if ((ConstraintLayout) d_2.A(2131362143, view) != null) {
                            id = 2131362147;
                            if ((ConstraintLayout) d_2.A(2131362147, view) != null) {
                                id = 2131362153;
                                if ((ConstraintLayout) d_2.A(2131362153, view) != null) {
                                    id = 2131362154;
                                    if ((ConstraintLayout) d_2.A(2131362154, view) != null) {
                                        id = 2131362155;
                                        // actionLayout is kept, while the neighbouring
                                        // ConstraintLayout checks are not. Reordering these blocks
                                        // changes which id the error reports, not whether inflate
                                        // succeeds.
                                        ConstraintLayout actionLayout = (ConstraintLayout) d_2.A(2131362155, view);
                                        if (actionLayout != null) {
                                            id = 2131362165;
                                            if ((ConstraintLayout) d_2.A(2131362165, view) != null) {
                                                id = 2131362201;
                                                if ((ConstraintLayout) d_2.A(2131362201, view) != null) {
                                                    id = 2131362500;
                                                    // The ImageView checks in this run are all
                                                    // presence-only. The one ImageView that is kept,
                                                    // avatarImage, is found later in the sequence.
                                                    if ((ImageView) d_2.A(2131362500, view) != null) {
                                                        id = 2131362522;
                                                        if ((ImageView) d_2.A(2131362522, view) != null) {
                                                            id = 2131362527;
                                                            if ((ImageView) d_2.A(2131362527, view) != null) {
                                                                id = 2131362528;
                                                                if ((ImageView) d_2.A(2131362528, view) != null) {
                                                                    id = 2131362542;
                                                                    if ((ImageView) d_2.A(2131362542, view) != null) {
                                                                        id = 2131362557;
                                                                        if ((ImageView) d_2.A(2131362557, view) != null) {
                                                                            id = 2131362563;
                                                                            if ((ImageView) d_2.A(2131362563, view) != null) {
                                                                                id = 2131362586;
                                                                                if ((ImageView) d_2.A(2131362586, view) != null) {
                                                                                    id = 2131362591;
                                                                                    if ((ImageView) d_2.A(2131362591, view) != null) {
                                                                                        id = 2131362670;
                                                                                        // The animation view must exist, but the binding
                                                                                        // keeps no reference to it.
                                                                                        if ((LottieAnimationView) d_2.A(2131362670, view) != null) {
                                                                                            id = 2131363035;
                                                                                            // The views from here on go into fields. A null
                                                                                            // result still aborts the whole inflate.
                                                                                            FrameLayout frameContainer = (FrameLayout) d_2.A(2131363035, view);
                                                                                            if (frameContainer != null) {
                                                                                                id = 2131363037;
                                                                                                ConstraintLayout footerLayout = (ConstraintLayout) d_2.A(2131363037, view);
                                                                                                if (footerLayout != null) {
                                                                                                    id = 2131363170;
                                                                                                    ImageView avatarImage = (ImageView) d_2.A(2131363170, view);
                                                                                                    if (avatarImage != null) {
                                                                                                        id = 2131363200;
                                                                                                        RecyclerView listView = (RecyclerView) d_2.A(2131363200, view);
                                                                                                        if (listView != null) {
                                                                                                            id = 2131363438;
                                                                                                            TextView titleText = (TextView) d_2.A(2131363438, view);
                                                                                                            if (titleText != null) {
                                                                                                                id = 2131363504;
                                                                                                                // These two TextView checks only confirm the views
                                                                                                                // are present. The next two TextViews become
                                                                                                                // subtitleText and dateText.
                                                                                                                if ((TextView) d_2.A(2131363504, view) != null) {
                                                                                                                    id = 2131363505;
                                                                                                                    if ((TextView) d_2.A(2131363505, view) != null) {
                                                                                                                        id = 2131363506;
                                                                                                                        TextView subtitleText = (TextView) d_2.A(2131363506, view);
                                                                                                                        if (subtitleText != null) {
                                                                                                                            id = 2131363507;
                                                                                                                            TextView dateText = (TextView) d_2.A(2131363507, view);
                                                                                                                            if (dateText != null) {
                                                                                                                                id = 2131363524;
                                                                                                                                // The final two lookups are presence checks. Both
                                                                                                                                // must succeed before any binding is built.
                                                                                                                                if ((TextView) d_2.A(2131363524, view) != null) {
                                                                                                                                    id = 2131363595;
                                                                                                                                    if ((TextView) d_2.A(2131363595, view) != null) {
                                                                                                                                        // The top-level view must be a ConstraintLayout, or
                                                                                                                                        // this cast throws ClassCastException.
                                                                                                                                        return new DetailScreenBinding((ConstraintLayout) view,
                                                                                                                                                closeButton, cardLayout, infoLayout,
                                                                                                                                                actionLayout, frameContainer, footerLayout,
                                                                                                                                                avatarImage, listView, titleText,
                                                                                                                                                subtitleText, dateText);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the value set just before the failed lookup, because later assignments never
        // ran. getResourceName throws Resources.NotFoundException if that id has no name.
        final String missingId = view.getResources().getResourceName(id);
        // A missing view always ends here, so callers never see a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
