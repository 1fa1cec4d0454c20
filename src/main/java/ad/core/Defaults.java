package ad.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds a lazily initialized value. */
public final class Defaults {

    public static final Defaults instance = new Defaults();

    /**
     * Created during class initialization, wrapping Constants.defaults.
     */
    public static final Lazy defaultsLazy = LazyKt.lazy(Constants.defaults);
}
