// Stand-in for Amazon WhisperLink's service Description Thrift struct (renamed): a service id and its access,
// security, discovery and scope flags. Wire fields: 1 title (service id), 2 accessLevel, 3 securityLevel,
// 4 discoveryMode, 5 scope; others skipped.
package app.model;

import java.io.Serializable;

import errors.ProtocolException;
import protocol.ContextWrapperBase;
import thrift.TField;
import thrift.TProtocolUtil;

public final class TitleHolder implements Serializable {
    public String title;
    public int accessLevel;
    public int securityLevel;
    public int discoveryMode;
    public int scope;

    /** Same service id and flags. */
    public boolean sameAs(TitleHolder other) {
        return other != null && java.util.Objects.equals(title, other.title) && accessLevel == other.accessLevel
                && securityLevel == other.securityLevel && discoveryMode == other.discoveryMode && scope == other.scope;
    }

    public void read(ContextWrapperBase protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 11) {
                title = protocol.readString();
            } else if (field.id >= 2 && field.id <= 5 && field.type == 8) {
                int value = protocol.readI32();
                if (field.id == 2) {
                    accessLevel = value;
                } else if (field.id == 3) {
                    securityLevel = value;
                } else if (field.id == 4) {
                    discoveryMode = value;
                } else {
                    scope = value;
                }
            } else {
                TProtocolUtil.skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    public void write(ContextWrapperBase protocol) throws ProtocolException {
        protocol.writeStructBegin();
        if (title != null) {
            protocol.writeFieldBegin(new TField((byte) 11, (short) 1));
            protocol.writeString(title);
            protocol.writeFieldEnd();
        }
        int[] values = {accessLevel, securityLevel, discoveryMode, scope};
        for (int i = 0; i < values.length; i++) {
            protocol.writeFieldBegin(new TField((byte) 8, (short) (i + 2)));
            protocol.writeI32(values[i]);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
