/*
 * Holds either a string (kind 0) or a set of strings (kind 1), chosen by the constructor, and
 * serializes it after a tag byte. Kind 0 writes -2 and then the string bytes. Kind 1 writes -1 and
 * then, for each entry, a four-byte big-endian length and the entry bytes. getValue returns the
 * string as is but copies the set into a new HashSet, so changes to the result never reach the
 * stored set. The schema field holds the builder's matching encoder and is only null-checked.
 */
package codec;

import shape.ShapeAppearanceModelBuilder;

import concurrency.ExecutorProvider;

import app.serial.SerializableValue;

import crashlytics.SettingsJsonTransform;

import java.util.HashSet;
import java.util.Set;

public final class MixedValue implements SerializableValue {
    /**
     * Only 0 means a string; any other value is treated as a set by both getValue and serialize.
     */
    public final int kind;
    public final Object value;
    public final Object schema;

    public MixedValue(String text, ShapeAppearanceModelBuilder shapeAppearanceModelBuilder) {
        this.kind = 0;
        this.value = text;
        this.schema = (SettingsJsonTransform) shapeAppearanceModelBuilder.stringEncoder;
    }

    @Override
    public final Object getValue() {
        int currentKind = this.kind;
        Object raw = this.value;
        switch (currentKind) {
            case 0:
                return (String) raw;
            default:
                return new HashSet((Set) raw);
        }
    }

    @Override
    public final byte[] serialize() {
        Object encoder = this.schema;
        int currentKind = this.kind;
        Object raw = this.value;
        switch (currentKind) {
            case 0:
                ((SettingsJsonTransform) encoder).getClass();
                // getBytes() uses the platform default charset, and no length is written, so the
                // string takes up the rest of the array.
                byte[] bytes = ((String) raw).getBytes();
                byte[] result = new byte[bytes.length + 1];
                result[0] = -2;
                System.arraycopy(bytes, 0, result, 1, bytes.length);
                return result;
            default:
                ((ExecutorProvider) encoder).getClass();
                Set set = (Set) raw;
                int size = set.size();
                // each entry is a 4-byte big-endian length followed by the string bytes
                byte[][] chunks = new byte[size][];
                int index = 0;
                // Starts at 1 to leave room for the tag byte.
                int total = 1;
                // A non-String entry throws ClassCastException here; entries are written in the
                // set's own iteration order.
                for (String entry : (Set<String>) set) {
                    byte[] entryBytes = entry.getBytes();
                    int length = entryBytes.length;
                    byte[] lengthPrefix = {(byte) ((length >>> 24) & 255), (byte) ((length >>> 16) & 255), (byte) ((length >>> 8) & 255), (byte) (length & 255)};
                    byte[] chunk = new byte[entryBytes.length + 4];
                    System.arraycopy(lengthPrefix, 0, chunk, 0, 4);
                    System.arraycopy(entryBytes, 0, chunk, 4, entryBytes.length);
                    chunks[index] = chunk;
                    total += chunk.length;
                    index++;
                }
                // Example: the set {"ab"} gives 7 bytes: -1, 0, 0, 0, 2, 'a', 'b'; an empty set
                // gives just the byte -1.
                byte[] output = new byte[total];
                output[0] = -1;
                int offset = 1;
                for (int i = 0; i < size; i++) {
                    byte[] chunk = chunks[i];
                    System.arraycopy(chunk, 0, output, offset, chunk.length);
                    offset += chunk.length;
                }
                return output;
        }
    }

    /**
     * Builds kind 1 and keeps the caller's set itself, so later changes to that set show up in
     * serialize.
     */
    public MixedValue(Set set, ShapeAppearanceModelBuilder shapeAppearanceModelBuilder) {
        this.kind = 1;
        this.value = set;
        this.schema = (ExecutorProvider) shapeAppearanceModelBuilder.stringSetEncoder;
    }
}
