// Stand-in for a library-internal pairing (renamed into runtime/) of a context and its configuration.
package runtime;

import android.content.Context;

public final class ContextBinding {
    public final Context context;
    public final BindingConfig config;

    public ContextBinding(Context context, BindingConfig config) {
        this.context = context;
        this.config = config;
    }
}
