// Stand-in for WhisperLink's bundled Thrift TMap (renamed): a map header, key and value types and size.
package thrift;

public final class TMap {
    public final byte keyType;
    public final byte valueType;
    public final int size;

    public TMap(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
