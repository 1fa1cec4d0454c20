// Stand-in for a string helper as renamed in the app's build (text/).
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
