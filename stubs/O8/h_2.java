// Stand-in for Ktor's HTTP method type (io.ktor.http.HttpMethod, R8-renamed; Ktor is not in this build): the
// method of a request, by name.
package O8;

/**
 * No equals, unlike Ktor's data class HttpMethod.
 */
public final class h_2 {
    public final String value;

    public h_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
