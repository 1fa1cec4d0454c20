// Stand-in for the WhisperLink metadata Thrift struct (renamed) that app.model.PropertyMap* read as field 2:
// keeps its string and i32 fields by id, skips the rest.
package app.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import errors.ProtocolException;
import protocol.ContextWrapperBase;
import thrift.TField;
import thrift.TProtocolUtil;

public final class PrefetchRequest implements Serializable {
    public final Map<Short, Object> fields = new LinkedHashMap<>();
    /** The callback service this entry points at, when it serves as a device callback. */
    public TitleHolder titleHolder;

    /** A copy that shares nothing mutable with this one. */
    public PrefetchRequest copy() {
        PrefetchRequest copy = new PrefetchRequest();
        copy.fields.putAll(fields);
        if (titleHolder != null) {
            TitleHolder holder = new TitleHolder();
            holder.title = titleHolder.title;
            holder.accessLevel = titleHolder.accessLevel;
            holder.securityLevel = titleHolder.securityLevel;
            holder.discoveryMode = titleHolder.discoveryMode;
            holder.scope = titleHolder.scope;
            copy.titleHolder = holder;
        }
        return copy;
    }

    public void read(ContextWrapperBase protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.type == 11) {
                fields.put(field.id, protocol.readString());
            } else if (field.type == 8) {
                fields.put(field.id, protocol.readI32());
            } else {
                TProtocolUtil.skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }
}
