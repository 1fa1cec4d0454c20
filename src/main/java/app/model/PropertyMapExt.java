/*
 * Reads a record holding a string map at id 1 and a PrefetchRequest at id 2, decoding each only
 * when its wire type is 13 or 12 respectively and skipping any other field; the steps are the same
 * as in PropertyMapAlt.
 */
package app.model;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

import errors.ProtocolException;
import protocol.ContextWrapperBase;
import thrift.TField;
import thrift.TMap;
import thrift.TProtocolUtil;

public final class PropertyMapExt implements Serializable {
    public HashMap properties;
    public PrefetchRequest metadata;

    public final void read(ContextWrapperBase mapExt) throws ProtocolException, IOException {
        mapExt.readStructBegin();
        while (true) {
            TField field = mapExt.readFieldBegin();
            // The type 0 test comes before any id check, so a stop header is never handed to skip.
            if (field.type == 0) {
                mapExt.readStructEnd();
                return;
            }
            short id = field.id;
            if (id != 1) {
                if (id != 2) {
                    TProtocolUtil.skip(mapExt, field.type);
                } else if (field.type != 12) {
                    TProtocolUtil.skip(mapExt, field.type);
                } else {
                    this.metadata = new PrefetchRequest();
                    this.metadata.read(mapExt);
                }
            } else if (field.type != 13) {
                TProtocolUtil.skip(mapExt, field.type);
            } else {
                TMap tMap = mapExt.readMapBegin();
                // The map is replaced, not merged, if id 1 arrives again; a header size of 2 reads
                // four strings: key, value, key, value.
                this.properties = new HashMap();
                for (int i = 0; i < tMap.size; i++) {
                    this.properties.put(mapExt.readString(), mapExt.readString());
                }
                mapExt.readMapEnd();
            }
            mapExt.readFieldEnd();
        }
    }
}
