/*
 * Holds a fixed integer tag and reads or writes a struct through a protocol based on it. read
 * consumes one whole struct from the stream by skipping each field until the type 0 header, and
 * keeps nothing it reads; every tag takes that same path. write passes the protocol to a call into
 * another class, the same call for every tag. The tag is set once in the constructor and only
 * chooses a switch branch.
 */
package app.model;

import java.io.IOException;
import java.io.Serializable;

import errors.ProtocolException;
import exceptions.TException;
import protocol.ContextWrapperBase;
import thrift.TProtocolUtil;

public final class TaggedValue implements Serializable {
    /**
     * Set only by the constructor and never changed; any int is accepted, and a tag without a
     * label of its own goes to the default branch in both methods.
     */
    public final int type;

    public TaggedValue(int type) {
        this.type = type;
    }

    // Every variant reads the struct by skipping all of its fields.
    public final void read(ContextWrapperBase taggedValue) throws ProtocolException, IOException {
        // Holds the type of the latest field header; each loop condition assigns it and tests it
        // against 0 in one step.
        byte fieldType;
        switch (type) {
            case 0:
                // readStructBegin comes before the first readFieldBegin, opening the struct whose
                // fields the loop walks.
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    // The skip is told the header's own type, so a nested struct, list or map is
                    // passed over whole; for example, a struct with a string field and a list
                    // field takes two skips and then meets the type 0 header.
                    TProtocolUtil.skip(taggedValue, fieldType);
                    // Only non-stop fields are closed; the stop header leaves the loop without a
                    // readFieldEnd, as in the other readers here.
                    taggedValue.readFieldEnd();
                }
                // Pairs with readStructBegin above, closing the struct after its stop header.
                taggedValue.readStructEnd();
                break;
            // Tag 1 has its own label but the same body as tag 0, so which of them runs makes no
            // difference to the stream.
            case 1:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 2:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 3:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // Tags up to 5 repeat that body; read has no labels for 6 and 7, which go to default
            // and run the same steps.
            case 4:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 5:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // Labels resume at 8 and run unbroken up to 26, with the same body in each.
            case 8:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 9:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // An empty struct, one that holds only a stop header, runs the loop body zero times
            // under this or any tag.
            case 10:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 11:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // Nothing in this method catches errors, so a ProtocolException or IOException from
            // the protocol calls reaches the caller with the struct only partly consumed.
            case 12:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 13:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // Because no field is stored, objects with the same tag or with different tags leave
            // the stream in the same place after reading the same input.
            case 14:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 15:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // Each branch starts with its own readStructBegin, so calling read twice consumes two
            // consecutive structs, whatever the tag.
            case 16:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 17:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // The input is never checked against the tag; a struct of any shape is accepted under
            // tag 18, as under any other.
            case 18:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 19:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 20:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 21:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // Under tag 22, as elsewhere, the number of skips equals the number of non-stop
            // headers met, with no upper bound set here.
            case 22:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 23:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 24:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            case 25:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // 26 is the highest explicit label in read; 27 and above, and any negative tag, use
            // default.
            case 26:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
            // Default also covers 6 and 7, so read never rejects a tag and behaves the same for
            // every int value.
            default:
                taggedValue.readStructBegin();
                while ((fieldType = taggedValue.readFieldBegin().type) != 0) {
                    TProtocolUtil.skip(taggedValue, fieldType);
                    taggedValue.readFieldEnd();
                }
                taggedValue.readStructEnd();
                break;
        }
    }

    /**
     * Every label, and default too, makes the same call with the same protocol argument, so the
     * tag has no effect on what write does; TException is the only checked exception it declares.
     */
    public final void write(ContextWrapperBase taggedValue) throws TException {
        switch (type) {
            case 0:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 1:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 2:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 3:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 4:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 5:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            // Write has labels for 6 and 7, which read leaves to its default branch; the call made
            // is the same either way.
            case 6:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 7:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 8:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            // Unlike read's labels, write's run without a gap from 0 to 26.
            case 9:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 10:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 11:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 12:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 13:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 14:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 15:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 16:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 17:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 18:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 19:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 20:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 21:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 22:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 23:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 24:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 25:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            case 26:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            // 28 follows 26 with no label for 27, so 27 reaches default and makes the same call.
            case 28:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
                break;
            // Default runs for 27, for any negative tag and for any tag above 28.
            default:
                com.google.android.gms.internal.ads.d_2.k(taggedValue);
        }
    }
}
