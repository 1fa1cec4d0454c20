/*
 * Decodes a device struct, a list of TitleHolder entries and a name string from a field-tagged
 * protocol stream. read loops over field headers until one has type 0, picks a branch by field id,
 * and decodes only when the wire type matches what that id expects; a mismatched type or an
 * unknown id is skipped, so unexpected input does not stop the read. Fields absent from the input
 * keep their prior values, which are null on a new object.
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

public final class DeviceRecord implements Serializable {
    public static final TField deviceField =
            new TField((byte) 12, (short) 1);
    public static final TField nameField =
            new TField((byte) 11, (short) 3);
    public static final TField servicesField =
            new TField((byte) 15, (short) 2);
    public Device device;
    public String name;
    public List services;

    public final void read(ContextWrapperBase protocol) throws ProtocolException, IOException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            // readStructEnd must run before returning so the struct is closed in the protocol
            // before the caller moves on.
            if (field.type == 0) {
                protocol.readStructEnd();
                return;
            }
            switch (field.id) {
                case 1:
                    if (field.type != 12) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    } else {
                        this.device = new Device();
                        this.device.read(protocol);
                        break;
                    }
                case 2:
                    if (field.type != 15) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    } else {
                        // The header's size sets how many TitleHolder structs are read, so a size
                        // of 0 yields an empty, non-null list.
                        TList typelist = protocol.readListBegin();
                        this.services =
                                new ArrayList();
                        for (int _i = 0; _i < typelist.size; _i++) {
                            TitleHolder ttitle = new TitleHolder();
                            ttitle.read(protocol);
                            this.services.add(ttitle);
                        }
                        protocol.readListEnd();
                        break;
                    }
                case 3:
                    if (field.type != 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    } else {
                        this.name = protocol.readString();
                        break;
                    }
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            // Runs after every non-stop field, decoded or skipped, keeping the field begin and end
            // calls paired.
            protocol.readFieldEnd();
        }
    }
}
