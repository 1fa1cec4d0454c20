// Stand-in for a renamed AndroidX Fragment internal (the special-effects controller's helper): applies an
// operation's container changes.
package androidx.fragment.app;

public final class l_2 {
    private l_2() {
    }

    public static void j(y0_2 operation) {
        operation.applied = true;
    }
}
