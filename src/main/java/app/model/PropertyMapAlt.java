/*
 * Decodes the same two fields as PropertyMap, a string map at id 1 and a PrefetchRequest at id 2,
 * through nested if-else tests on the id, skipping unknown ids and wrong wire types until the type
 * 0 header.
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

public final class PropertyMapAlt implements Serializable {
    public HashMap properties;
    public PrefetchRequest metadata;

    public final void read(ContextWrapperBase mapAlt) throws ProtocolException, IOException {
        mapAlt.readStructBegin();
        while (true) {
            TField field = mapAlt.readFieldBegin();
            if (field.type == 0) {
                mapAlt.readStructEnd();
                return;
            }
            short id = field.id;
            // Any id other than 1 or 2, for example 0 or 4, falls through to the outer skip call.
            if (id != 1) {
                if (id != 2) {
                    TProtocolUtil.skip(mapAlt, field.type);
                } else if (field.type != 12) {
                    TProtocolUtil.skip(mapAlt, field.type);
                } else {
                    this.metadata = new PrefetchRequest();
                    this.metadata.read(mapAlt);
                }
            } else if (field.type != 13) {
                TProtocolUtil.skip(mapAlt, field.type);
            } else {
                TMap tMap = mapAlt.readMapBegin();
                // A size of 0 in the map header leaves an empty, non-null map; otherwise each pass
                // reads one key string and one value string.
                this.properties = new HashMap();
                for (int i = 0; i < tMap.size; i++) {
                    this.properties.put(mapAlt.readString(), mapAlt.readString());
                }
                mapAlt.readMapEnd();
            }
            mapAlt.readFieldEnd();
        }
    }
}
