// Stand-in for the body WhisperLink's generated Thrift args structs of the discovery callbacks "serviceAdded" and
// "serviceRemoved" share (renamed): field 1 hostname (string), field 2 canonicalHostname (string), field 3 port (i32);
// other fields are skipped.
package app.model;

import errors.ProtocolException;
import protocol.ContextWrapperBase;
import thrift.TField;
import thrift.TProtocolUtil;

public class ServiceCallArgs {
    public String hostname;
    public String canonicalHostname;
    public int port;

    public void read(ContextWrapperBase in) throws ProtocolException {
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            if (field.type == 0) break;
            if (field.id == 1 && field.type == 11) {
                hostname = in.readString();
            } else if (field.id == 2 && field.type == 11) {
                canonicalHostname = in.readString();
            } else if (field.id == 3 && field.type == 8) {
                port = in.readI32();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }
}
