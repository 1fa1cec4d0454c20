// Stand-in for an R8 cast-check helper (renamed into casts/): checks an element is present before it is used.
package casts;

import java.util.Objects;

public final class Casts {
    private Casts() {
    }

    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
