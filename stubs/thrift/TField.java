// Stand-in for WhisperLink's bundled Thrift TField (renamed; R8 dropped the name): a field header, wire type and id.
package thrift;

public final class TField {
    public final byte type;
    public final short id;

    public TField(byte type, short id) {
        this.type = type;
        this.id = id;
    }
}
