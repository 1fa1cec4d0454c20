// Stand-in for XLog's SystemCompat (renamed into system/).
package system;

public final class SystemCompat {
    public static final String LINE_SEPARATOR = System.lineSeparator();

    private SystemCompat() {
    }
}
