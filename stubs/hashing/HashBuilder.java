// Stand-in for the commons-lang HashCodeBuilder copy WhisperLink's Thrift structs use (renamed): a running hash,
// hash = hash * multiplier + value for each value added.
package hashing;

import java.util.Arrays;

public final class HashBuilder {
    public int hash = 17;
    public final int multiplier = 37;

    public HashBuilder addBoolean(boolean value) {
        hash = hash * multiplier + (value ? 0 : 1);
        return this;
    }

    public HashBuilder addObject(Object value) {
        if (value == null) {
            hash = hash * multiplier;
        } else if (value instanceof Object[]) {
            // Object[] adds one deepHashCode here; commons-lang appends each element in turn.
            hash = hash * multiplier + Arrays.deepHashCode((Object[]) value);
        } else {
            hash = hash * multiplier + value.hashCode();
        }
        return this;
    }
}
