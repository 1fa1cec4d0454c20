// Stand-in for kotlinx-collections-immutable's internal ListImplementation index checks (R8 moved them to this
// obfuscated name): r checks a from/to range against a size, m checks an element index.
package com.bumptech.glide;

public final class e_2 {
    private e_2() {
    }

    public static void r(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static void m(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
