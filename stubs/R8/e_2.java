// Stand-in for a Ktor connection record's base type (R8-renamed; Ktor is not in this build): what every connection
// reports, b = its method, c = its protocol version.
package R8;

public abstract class e_2 {
    public abstract O8.h_2 b();

    public abstract O8.y_2 c();
}
