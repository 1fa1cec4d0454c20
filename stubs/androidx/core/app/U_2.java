// Stand-in for an R8-renamed Chartboost SDK internal (moved into androidx.core.app by the renaming; Chartboost is
// not served here): built from the application context and the SDK's name, "chartboost".
package androidx.core.app;

import android.content.Context;

public final class U_2 {
    public final Context context;
    public final String name;

    public U_2(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
