// Stand-in for a library-internal holder (renamed into holders/): a value slot of the given kind.
package holders;

public final class Holder {
    public final int kind;
    public Object value;

    public Holder(int kind) {
        this.kind = kind;
    }
}
