/*
 * Decodes a string-to-string property map at id 1 and a nested PrefetchRequest at id 2 from a
 * field-tagged protocol. read loops over field headers until type 0, decodes each known id only
 * when its wire type matches, and skips everything else, leaving fields the stream does not send
 * as they were.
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

public final class PropertyMap implements Serializable {

    public PrefetchRequest metadata;

    public HashMap properties;

    public final void read(ContextWrapperBase hp) throws ProtocolException, IOException {
        hp.readStructBegin();
        while (true) {
            TField field = hp.readFieldBegin();
            if (field.type == 0) {
                hp.readStructEnd();
                return;
            }
            switch (field.id) {
                case 1:
                    if (field.type != 13) {
                        TProtocolUtil.skip(hp, field.type);
                        break;
                    } else {
                        TMap tMap = hp.readMapBegin();
                        this.properties = new HashMap();
                        for (int i = 0; i < tMap.size; i++) {
                            // Java evaluates the put arguments left to right, so each entry reads
                            // its key and then its value; a repeated key keeps its last value.
                            this.properties.put(hp.readString(), hp.readString());
                        }
                        hp.readMapEnd();
                        break;
                    }
                case 2:
                    if (field.type != 12) {
                        TProtocolUtil.skip(hp, field.type);
                        break;
                    } else {
                        // Each id 2 field builds a new PrefetchRequest, replacing any earlier one.
                        this.metadata = new PrefetchRequest();
                        this.metadata.read(hp);
                        break;
                    }
                default:
                    TProtocolUtil.skip(hp, field.type);
                    break;
            }
            hp.readFieldEnd();
        }
    }
}
