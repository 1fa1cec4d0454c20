// Stand-in for an R8-merged string helper placed in this package by the app's build (no support-library class):
// j joins a message and a value.
package android.support.v4.media.session;

public final class f_2 {
    private f_2() {
    }

    public static String j(String message, String value) {
        return message + value;
    }

    /** Joins four parts (R8's outlined string concatenation). */
    public static String k(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** A builder that starts with text (R8's outlined StringBuilder construction). */
    public static StringBuilder q(String text) {
        return new StringBuilder(text);
    }
}
