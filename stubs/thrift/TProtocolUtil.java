// Stand-in for WhisperLink's bundled Thrift TProtocolUtil (renamed): skips one value of a given wire type.
package thrift;

import errors.ProtocolException;
import protocol.ContextWrapperBase;

public final class TProtocolUtil {
    private TProtocolUtil() {
    }

    public static void skip(ContextWrapperBase protocol, byte type) throws ProtocolException {
        switch (type) {
            case 2:
                protocol.readBool();
                return;
            case 3:
                protocol.readByte();
                return;
            case 4:
                protocol.readDouble();
                return;
            case 6:
                protocol.readI16();
                return;
            case 8:
                protocol.readI32();
                return;
            case 10:
                protocol.readI64();
                return;
            case 11:
                protocol.readBinary();
                return;
            case 12:
                protocol.readStructBegin();
                while (true) {
                    TField field = protocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    skip(protocol, field.type);
                    protocol.readFieldEnd();
                }
                protocol.readStructEnd();
                return;
            case 13: {
                TMap map = protocol.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                protocol.readMapEnd();
                return;
            }
            case 14: {
                TList set = protocol.readSetBegin();
                for (int i = 0; i < set.size; i++) {
                    skip(protocol, set.elemType);
                }
                protocol.readSetEnd();
                return;
            }
            case 15: {
                TList list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.elemType);
                }
                protocol.readListEnd();
                return;
            }
            default:
                throw new ProtocolException("Unknown field type " + type);
        }
    }
}
