/*
 * Inflates a detail screen layout and confirms that 32 child views exist before returning a holder
 * for eleven of them plus the root. inflate looks the views up one at a time in a fixed order, and
 * each lookup runs only if every earlier one succeeded. The first lookup that returns null aborts
 * the call with a NullPointerException naming that resource. The other 21 lookups only confirm
 * presence, and their results are dropped. All fields are final and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot.
 */
public final class DetailScreenBinding implements ViewBinding {
    public final ConstraintLayout cardLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ConstraintLayout footerLayout;

    public final ImageView avatarImage;

    public final ConstraintLayout infoLayout;

    public final TextView dateText;

    /**
     * The top view of the inflated layout, which inflate passes in as rootView.
     */
    public final ConstraintLayout root;

    /**
     * A FrameLayout found right after the required animation view; nothing in this class adds
     * children to it.
     */
    public final FrameLayout frameContainer;

    /**
     * The first view inflate looks up. If it is absent, no later lookup runs and the error names
     * its ID.
     */
    public final ImageView closeButton;

    public final ConstraintLayout actionLayout;

    /**
     * A RecyclerView from the layout; this class sets no adapter or layout manager on it, so the
     * caller has to.
     */
    public final RecyclerView listView;

    /**
     * Stores the given views as they are, with no null or type checks. inflate passes only
     * non-null views, but any other caller must keep this positional order. Five parameters are
     * ConstraintLayouts (counting the root), three are TextViews and two are ImageViews, so
     * swapping any of them would still compile and bind the wrong view.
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
     * Each call inflates a fresh view tree and builds a new binding over it, so two bindings never
     * share views.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent and attachToRoot false leaves the root detached and ignores the
        // layout_ attributes on the root element. The caller must attach getRoot() itself.
        View view = inflater.inflate(2131558441, null, false);
        // id holds the view being looked up, so the error names the first missing one
        int id = 2131362026;
        // findChildViewById searches the inflated tree for the ID, and the cast assumes the view
        // found has this type. If the layout uses the ID on another kind of widget, the call
        // throws ClassCastException instead of the missing-view error.
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131362026);
        if (closeButton != null) {
            // Each step sets id before its lookup, and this order is what lets the fall-through
            // error report the exact view that failed. Example: if closeButton and cardLayout are
            // found but ID 2131362140 is not, id already holds 2131362140 when control leaves the
            // nest, so that resource is named.
            id = 2131362139;
            ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362139);
            if (cardLayout != null) {
                id = 2131362140;
                // This ConstraintLayout is required but not kept; the check only makes sure the
                // layout contains it.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362140) != null) {
                    id = 2131362142;
                    ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362142);
                    if (infoLayout != null) {
                        id = 2131362143;
                        // This and the next three ConstraintLayout checks are presence-only. Of
                        // this run, only infoLayout and actionLayout are stored.
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362143) != null) {
                            id = 2131362147;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362147) != null) {
                                id = 2131362153;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362153) != null) {
                                    id = 2131362154;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362154) != null) {
                                        id = 2131362155;
                                        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362155);
                                        if (actionLayout != null) {
                                            id = 2131362165;
                                            // Two more ConstraintLayouts are checked without being
                                            // stored before the run of ImageView checks begins.
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362165) != null) {
                                                id = 2131362201;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362201) != null) {
                                                    id = 2131362500;
                                                    // Nine ImageViews, from 2131362500 through
                                                    // 2131362591, must exist, but none of them is
                                                    // stored. The only other ImageView kept besides
                                                    // closeButton is avatarImage, found later.
                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362500) != null) {
                                                        id = 2131362522;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362522) != null) {
                                                            id = 2131362527;
                                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362527) != null) {
                                                                id = 2131362528;
                                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362528) != null) {
                                                                    id = 2131362542;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362542) != null) {
                                                                        id = 2131362557;
                                                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362557) != null) {
                                                                            id = 2131362563;
                                                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362563) != null) {
                                                                                id = 2131362586;
                                                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362586) != null) {
                                                                                    id = 2131362591;
                                                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362591) != null) {
                                                                                        id = 2131362670;
                                                                                        // A LottieAnimationView must be present, but the
                                                                                        // binding keeps no reference to it, so callers
                                                                                        // cannot reach that animation through this object.
                                                                                        if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131362670) != null) {
                                                                                            id = 2131363035;
                                                                                            // From here on, the stored views mix with presence
                                                                                            // checks: frameContainer, footerLayout, avatarImage,
                                                                                            // listView and titleText are all kept in order.
                                                                                            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131363035);
                                                                                            if (frameContainer != null) {
                                                                                                id = 2131363037;
                                                                                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363037);
                                                                                                if (footerLayout != null) {
                                                                                                    id = 2131363170;
                                                                                                    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, 2131363170);
                                                                                                    if (avatarImage != null) {
                                                                                                        id = 2131363200;
                                                                                                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363200);
                                                                                                        if (listView != null) {
                                                                                                            id = 2131363438;
                                                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363438);
                                                                                                            if (titleText != null) {
                                                                                                                id = 2131363504;
                                                                                                                // The two TextViews between titleText and
                                                                                                                // subtitleText are required but not stored.
                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131363504) != null) {
                                                                                                                    id = 2131363505;
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363505) != null) {
                                                                                                                        id = 2131363506;
                                                                                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363506);
                                                                                                                        if (subtitleText != null) {
                                                                                                                            id = 2131363507;
                                                                                                                            TextView dateText = (TextView) ViewBindings.findChildViewById(view, 2131363507);
                                                                                                                            if (dateText != null) {
                                                                                                                                id = 2131363524;
                                                                                                                                // The last two TextView checks are presence-only;
                                                                                                                                // passing both is the only way to reach a successful
                                                                                                                                // return.
                                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131363524) != null) {
                                                                                                                                    id = 2131363595;
                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363595) != null) {
                                                                                                                                        // This is the only return that produces a binding;
                                                                                                                                        // every other path reaches the throw below. The root
                                                                                                                                        // is cast to ConstraintLayout only here, so a root
                                                                                                                                        // of another type throws ClassCastException after
                                                                                                                                        // all 32 lookups have passed.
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry form for the message, and it throws Resources.NotFoundException
        // itself if the ID is unknown to these resources.
        final String missingId = view.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. The exception is
        // unchecked, so inflate declares nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout the constructor received as rootView, which inflate takes
        // directly from the inflater's result.
        return root;
    }
}
