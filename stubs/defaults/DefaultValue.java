// Stand-in for an R8-merged Google datatransport class (renamed into defaults/; datatransport is not served here):
// the fresh object a datatransport provider makes on each call (kind 0).
package defaults;

public final class DefaultValue {
    public final int kind;

    public DefaultValue(int kind) {
        this.kind = kind;
    }
}
