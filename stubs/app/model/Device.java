// Stand-in for Amazon WhisperLink's Device Thrift struct (renamed; the SDK is not served): a device's friendly
// name, uuid, type, extended info and routes. Wire fields: 1 friendlyName, 2 uuid, 3 deviceType; others skipped.
package app.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import errors.ProtocolException;
import protocol.ContextWrapperBase;
import thrift.TField;
import thrift.TProtocolUtil;

public final class Device implements Serializable {
    public String friendlyName;
    public String uuid;
    public int deviceType;
    public boolean[] issetFlags = new boolean[1];
    public ExtendedInfo extendedInfo;
    public Map<String, Route> routes;

    public void addRoute(Route route, String channel) {
        if (routes == null) {
            routes = new HashMap<>();
        }
        routes.put(channel, route);
    }

    /**
     * Leaves extendedInfo out of the comparison, which a Thrift-generated equals would include.
     */
    public boolean matches(Device other) {
        return other != null && Objects.equals(friendlyName, other.friendlyName) && Objects.equals(uuid, other.uuid)
                && deviceType == other.deviceType && Objects.equals(routes, other.routes);
    }

    public void read(ContextWrapperBase protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 11) {
                friendlyName = protocol.readString();
            } else if (field.id == 2 && field.type == 11) {
                uuid = protocol.readString();
            } else if (field.id == 3 && field.type == 8) {
                deviceType = protocol.readI32();
                issetFlags[0] = true;
            } else {
                TProtocolUtil.skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    /**
     * Writes only fields 1 to 3 and leaves out extendedInfo and routes, which a Thrift-generated
     * struct writes whenever they are set.
     */
    public void write(ContextWrapperBase protocol) throws ProtocolException {
        protocol.writeStructBegin();
        if (friendlyName != null) {
            protocol.writeFieldBegin(new TField((byte) 11, (short) 1));
            protocol.writeString(friendlyName);
            protocol.writeFieldEnd();
        }
        if (uuid != null) {
            protocol.writeFieldBegin(new TField((byte) 11, (short) 2));
            protocol.writeString(uuid);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(new TField((byte) 8, (short) 3));
        protocol.writeI32(deviceType);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Device && matches((Device) other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(friendlyName, uuid, deviceType, routes);
    }
}
