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
