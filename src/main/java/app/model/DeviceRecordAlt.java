/*
 * Decodes the same three fields as DeviceRecord, a Device at id 1, a TitleHolder list at id 2 and
 * a name at id 3, with nested if-else tests on the id in place of a switch. It follows the same
 * rules: stop at the type 0 header, decode a field only when its wire type matches, and skip
 * anything else.
 */
package app.model;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import errors.ProtocolException;
import protocol.ContextWrapperBase;
import thrift.TField;
import thrift.TList;
import thrift.TProtocolUtil;

public final class DeviceRecordAlt implements Serializable {
    public static final TField deviceField = new TField((byte) 12, (short) 1);
    public static final TField nameField = new TField((byte) 11, (short) 3);
    public static final TField servicesField = new TField((byte) 15, (short) 2);
    public Device device;
    public String name;
    public List services;

    public final void read(ContextWrapperBase recordAlt) throws ProtocolException, IOException {
        recordAlt.readStructBegin();
        while (true) {
            TField field = recordAlt.readFieldBegin();
            if (field.type == 0) {
                recordAlt.readStructEnd();
                return;
            }
            int id = field.id;
            // For example, id 3 with type 11 fails the id 1 and id 2 tests and reads the name,
            // while id 3 with any other type reaches the skip call.
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        TProtocolUtil.skip(recordAlt, field.type);
                    } else if (field.type == 11) {
                        this.name = recordAlt.readString();
                    } else {
                        TProtocolUtil.skip(recordAlt, field.type);
                    }
                } else if (field.type == 15) {
                    TList typelist = recordAlt.readListBegin();
                    // A new list replaces any earlier one, so if id 2 appears twice only the
                    // second list's entries remain.
                    this.services = new ArrayList();
                    for (int _i = 0; _i < typelist.size; _i++) {
                        TitleHolder ttitle = new TitleHolder();
                        ttitle.read(recordAlt);
                        this.services.add(ttitle);
                    }
                    recordAlt.readListEnd();
                } else {
                    TProtocolUtil.skip(recordAlt, field.type);
                }
            } else if (field.type == 12) {
                this.device = new Device();
                this.device.read(recordAlt);
            } else {
                TProtocolUtil.skip(recordAlt, field.type);
            }
            recordAlt.readFieldEnd();
        }
    }
}
