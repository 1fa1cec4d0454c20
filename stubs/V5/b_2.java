// Stand-in for Play Core in-app review (renamed, V5.b: the ReviewInfo implementation): b is the confirmation intent
// the review dialog activity starts; c tells that no review dialog is to be shown (a no-op review).
package V5;

import android.app.PendingIntent;

public final class b_2 extends a_2 {
    public final PendingIntent b;
    public final boolean c;

    public b_2(PendingIntent b, boolean c) {
        this.b = b;
        this.c = c;
    }
}
