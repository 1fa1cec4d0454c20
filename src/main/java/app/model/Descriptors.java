/*
 * Declares shared, immutable field headers, each pairing a wire type code with a field id, for
 * code that starts fields on a protocol, in the way DeviceServices passes its own header constants
 * to writeFieldBegin. The class is abstract and holds only constants, so it cannot be instantiated
 * directly. Several constants carry identical pairs; descriptor01 and descriptor02 both hold type
 * 12 with id 1, so either can stand wherever only the pair matters.
 */
package app.model;

import java.io.Serializable;

import thrift.TField;

// Shared field descriptors, each a (type, id) pair.
public abstract class Descriptors implements Serializable {
    /**
     * The type codes match how this package's readers treat them: 12 is the code they decode as a
     * nested struct, 11 as a string and 15 as a list.
     */
    public static final TField descriptor01 = new TField((byte) 12, (short) 1);
    public static final TField descriptor02 = new TField((byte) 12, (short) 1);
    public static final TField descriptor03 = new TField((byte) 11, (short) 2);
    /**
     * Id 0 matches no case in the readers here, which handle ids 1 to 3, so a field written with
     * an id 0 header would be skipped when those readers read it back.
     */
    public static final TField descriptor04 = new TField((byte) 12, (short) 0);
    public static final TField descriptor05 = new TField((byte) 2, (short) 1);
    public static final TField descriptor06 = new TField((byte) 12, (short) 0);
    public static final TField descriptor07 = new TField((byte) 11, (short) 1);
    public static final TField descriptor08 = new TField((byte) 12, (short) 0);
    public static final TField descriptor09 = new TField((byte) 11, (short) 1);
    public static final TField descriptor10 = new TField((byte) 12, (short) 0);
    public static final TField descriptor11 = new TField((byte) 12, (short) 0);
    public static final TField descriptor12 = new TField((byte) 12, (short) 0);
    public static final TField descriptor13 = new TField((byte) 11, (short) 1);
    public static final TField descriptor14 = new TField((byte) 12, (short) 0);
    public static final TField descriptor15 = new TField((byte) 12, (short) 1);
    public static final TField descriptor16 = new TField((byte) 2, (short) 2);
    public static final TField descriptor17 = new TField((byte) 2, (short) 0);
    public static final TField descriptor18 = new TField((byte) 12, (short) 1);
    public static final TField descriptor19 = new TField((byte) 15, (short) 1);
    public static final TField descriptor20 = new TField((byte) 12, (short) 1);
    public static final TField descriptor21 = new TField((byte) 12, (short) 1);
    public static final TField descriptor22 = new TField((byte) 12, (short) 1);
    public static final TField descriptor23 = new TField((byte) 15, (short) 0);
    public static final TField descriptor24 = new TField((byte) 11, (short) 1);
    public static final TField descriptor25 = new TField((byte) 11, (short) 0);
    public static final TField descriptor26 = new TField((byte) 15, (short) 0);
    public static final TField descriptor27 = new TField((byte) 11, (short) 1);
    public static final TField descriptor28 = new TField((byte) 12, (short) 0);
    public static final TField descriptor29 = new TField((byte) 11, (short) 1);
    public static final TField descriptor30 = new TField((byte) 12, (short) 0);
    public static final TField descriptor31 = new TField((byte) 11, (short) 1);
    public static final TField descriptor32 = new TField((byte) 12, (short) 0);
}
