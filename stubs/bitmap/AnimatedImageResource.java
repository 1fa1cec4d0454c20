// Stand-in for a Glide internal (renamed into bitmap/: the animated-image drawable resource), not served under this
// name: the decoded AnimatedImageDrawable and its kind.
package bitmap;

import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimatedImageResource {
    public final AnimatedImageDrawable drawable;
    public final int kind;

    public AnimatedImageResource(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }
}
