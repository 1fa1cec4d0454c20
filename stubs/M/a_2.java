// Stand-in for androidx.core ColorUtils' per-thread scratch array (R8 moved it to this obfuscated name).
package M;

public final class a_2 {
    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    private a_2() {
    }
}
