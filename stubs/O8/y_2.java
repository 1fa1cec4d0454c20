// Stand-in for Ktor's HTTP protocol version (io.ktor.http.HttpProtocolVersion, R8-renamed; Ktor is not in this
// build): name, major and minor; c is HTTP/1.1.
package O8;

/**
 * No equals, unlike Ktor's data class HttpProtocolVersion.
 */
public final class y_2 {
    public static final y_2 c = new y_2("HTTP", 1, 1);

    public final String name;
    public final int major;
    public final int minor;

    public y_2(String name, int major, int minor) {
        this.name = name;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        return name + "/" + major + "." + minor;
    }
}
