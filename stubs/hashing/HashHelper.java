// Stand-in for a helper of WhisperLink's generated Thrift structs (renamed): writes one string field
// (field header, value, field end).
package hashing;

import errors.ProtocolException;
import protocol.ContextWrapperBase;
import thrift.TField;

public final class HashHelper {
    private HashHelper() {
    }

    public static void writeStringField(ContextWrapperBase output, TField field, String value) throws ProtocolException {
        output.writeFieldBegin(field);
        output.writeString(value);
        output.writeFieldEnd();
    }
}
