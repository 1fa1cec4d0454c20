package ad.core;

import lazy.LazyFactory;
import lazy.LazyValue;

/** Holds a lazily initialized value. */
public final class Defaults {

    public static final Defaults instance = new Defaults();

    /**
     * Created during class initialization, wrapping Constants.defaults.
     */
    public static final LazyValue defaultsLazy = LazyFactory.create(Constants.defaults);
}
