// Stand-in for Play Core in-app review (renamed, b4.d: the ReviewManager implementation), not served here:
// d is the handler on which the review dialog's result is delivered.
package b4;

import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public final Object d = new Handler(Looper.getMainLooper());
}
