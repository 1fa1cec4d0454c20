// Stand-in for WhisperLink's bundled Thrift TApplicationException (renamed): a failure the remote side
// reports in an exception reply (field 1 message, field 2 type), or a local one such as an
// out-of-sequence reply (type 4).
package rpcerrors;

import errors.ProtocolException;
import exceptions.TException;
import protocol.ContextWrapperBase;
import thrift.TField;
import thrift.TProtocolUtil;

public class RpcApplicationException extends TException {
    public final int type;

    public RpcApplicationException(int type, String message) {
        super(message);
        this.type = type;
    }

    public static RpcApplicationException read(ContextWrapperBase input) throws ProtocolException {
        String message = null;
        int type = 0;
        input.readStructBegin();
        while (true) {
            TField field = input.readFieldBegin();
            if (field.type == 0) break;
            if (field.id == 1 && field.type == 11) {
                message = input.readString();
            } else if (field.id == 2 && field.type == 8) {
                type = input.readI32();
            } else {
                TProtocolUtil.skip(input, field.type);
            }
            input.readFieldEnd();
        }
        input.readStructEnd();
        return new RpcApplicationException(type, message);
    }

    /** Writes this error as the body of an exception reply: field 1 message, field 2 type. */
    public void write(ContextWrapperBase output) throws ProtocolException {
        output.writeStructBegin();
        if (getMessage() != null) {
            output.writeFieldBegin(new TField((byte) 11, (short) 1));
            output.writeString(getMessage());
            output.writeFieldEnd();
        }
        output.writeFieldBegin(new TField((byte) 8, (short) 2));
        output.writeI32(type);
        output.writeFieldEnd();
        output.writeFieldStop();
        output.writeStructEnd();
    }
}
