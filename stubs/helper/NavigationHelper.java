// Stand-in for Amazon WhisperLink's string helper (renamed here to helper.NavigationHelper; not served).
package helper;

public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
