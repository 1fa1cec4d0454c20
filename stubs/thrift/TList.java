// Stand-in for WhisperLink's bundled Thrift TList (renamed): a list header, element type and size.
package thrift;

public final class TList {
    public final byte elemType;
    public final int size;

    public TList(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
