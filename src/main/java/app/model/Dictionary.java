/*
 * Carries a short version and a map of entries, with value-based equals, hashCode and toString.
 * The version is a primitive, so it always takes part in comparison and hashing; entries may be
 * null, and two null maps count as equal.
 */
package app.model;

import java.io.Serializable;
import java.util.Map;

import hashing.HashBuilder;
import thrift.TField;

public final class Dictionary implements Serializable {
    public static final TField versionField = new TField((byte) 6, (short) 1);
    public static final TField entriesField = new TField((byte) 13, (short) 2);

    public short version;

    public Map entries;

    /**
     * The no-argument constructor allocates one slot here; the int constructor leaves the array
     * null, so code that reads it must allow for that.
     */
    public boolean[] isSet;

    public Dictionary() {
        this.isSet = new boolean[1];
    }

    // Leaves isSet unallocated.
    public Dictionary(int unused) {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof Dictionary)) return false;
        return fieldsEqual((Dictionary) other);
    }

    /**
     * Handles null itself, which equals never passes since it checks for null first, so other
     * callers may pass null directly.
     */
    public final boolean fieldsEqual(Dictionary other) {
        if (other == null) {
            return false;
        }
        if (this.version != other.version) {
            return false;
        }
        boolean this_present_entries = this.entries != null;
        boolean other_present_entries = other.entries != null;
        if (this_present_entries || other_present_entries) {
            if (this_present_entries == false || other_present_entries == false || !this.entries.equals(other.entries)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        HashBuilder builder = new HashBuilder();
        builder.addBoolean(true);
        // The version goes in directly through the builder's hash and multiplier fields; for
        // example, version 3 turns a running hash H into H*m + 3, in int arithmetic that wraps on
        // overflow.
        builder.hash = builder.hash * builder.multiplier + this.version;
        builder.addBoolean(this.entries != null);
        if (this.entries != null) {
            builder.addObject(this.entries);
        }
        return builder.hash;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer("Dictionary(");
        sb.append("version:");
        sb.append(this.version);
        sb.append(", ");
        sb.append("entries:");
        if (this.entries == null) {
            sb.append("null");
        } else {
            sb.append(this.entries);
        }
        sb.append(")");
        return sb.toString();
    }

}
