/*
 * Carries a Device and a list of TitleHolder entries and moves them to and from a field-tagged
 * protocol. read decodes id 1 as a nested Device and id 2 as a list and skips anything else; write
 * emits only the non-null fields and then a stop header, so writing and then reading into a new
 * object keeps null fields null. equals, hashCode and toString each treat a null field as its own
 * state, apart from any present value.
 */
package app.model;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import errors.ProtocolException;
import hashing.HashBuilder;
import protocol.ContextWrapperBase;
import thrift.TField;
import thrift.TList;
import thrift.TProtocolUtil;

public final class DeviceServices implements Serializable {
    public static final TField deviceField = new TField((byte) 12, (short) 1);
    public static final TField servicesField = new TField((byte) 15, (short) 2);

    public DeviceServices() {
    }

    /**
     * Stores the given references without copying, so later changes to the caller's list show
     * through this object.
     */
    public DeviceServices(Device device, List services) {
        this.device = device;
        this.services = services;
    }

    public Device device;
    public List services;

    public final void read(ContextWrapperBase services) throws ProtocolException, IOException {
        // Fields are not reset before the loop, so reading into a used object keeps any field the
        // stream does not send.
        services.readStructBegin();
        while (true) {
            TField tField = services.readFieldBegin();
            if (tField.type == 0) {
                services.readStructEnd();
                return;
            }
            int i = tField.id;
            if (i != 1) {
                if (i != 2) {
                    TProtocolUtil.skip(services, tField.type);
                } else if (tField.type == 15) {
                    TList typelist = services.readListBegin();
                    this.services = new ArrayList();
                    for (int _i = 0; _i < typelist.size; _i++) {
                        TitleHolder ttitle = new TitleHolder();
                        ttitle.read(services);
                        this.services.add(ttitle);
                    }
                    services.readListEnd();
                } else {
                    TProtocolUtil.skip(services, tField.type);
                }
            } else if (tField.type == 12) {
                this.device = new Device();
                this.device.read(services);
            } else {
                TProtocolUtil.skip(services, tField.type);
            }
            services.readFieldEnd();
        }
    }

    public final void write(ContextWrapperBase servicesType) throws ProtocolException {
        servicesType.writeStructBegin();
        if (this.device != null) {
            servicesType.writeFieldBegin(deviceField);
            this.device.write(servicesType);
            servicesType.writeFieldEnd();
        }
        if (this.services != null) {
            servicesType.writeFieldBegin(servicesField);
            // The header declares element type 12 and the size at this moment, so the list must
            // not change while it is written, and every element must be a TitleHolder, since each
            // is cast before its write.
            servicesType.writeListBegin(new TList((byte) 12, this.services.size()));
            Iterator iterServices = this.services.iterator();
            while (iterServices.hasNext()) {
                ((TitleHolder) iterServices.next()).write(servicesType);
            }
            servicesType.writeListEnd();
            servicesType.writeFieldEnd();
        }
        // The stop header is written even when both fields are null, giving an empty struct that
        // read turns into an object whose fields stay null.
        servicesType.writeFieldStop();
        servicesType.writeStructEnd();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof DeviceServices)) return false;
        DeviceServices that = (DeviceServices) other;
        boolean this_present_device = this.device != null;
        boolean that_present_device = that.device != null;
        // Device presence must agree, and two present devices are compared with matches rather
        // than equals.
        if (this_present_device == false && that_present_device == false) ; else if (this_present_device == false || that_present_device == false || !this.device.matches(that.device)) return false;
        boolean this_present_services = this.services != null;
        boolean that_present_services = that.services != null;
        // Two null lists make the objects equal; otherwise both lists must be present and equal by
        // List.equals, which compares elements in order.
        if (this_present_services == false && that_present_services == false) return true;
        return this_present_services != false && that_present_services != false && this.services.equals(that.services);
    }

    @Override
    public final int hashCode() {
        HashBuilder builder = new HashBuilder();
        // Each field adds a presence flag and then its value only when present, so the null and
        // non-null states feed different inputs to the builder.
        builder.addBoolean(this.device != null);
        if (this.device != null) {
            builder.addObject(this.device);
        }
        builder.addBoolean(this.services != null);
        if (this.services != null) {
            builder.addObject(this.services);
        }
        return builder.hash;
    }

    @Override
    public final String toString() {
        // A null field prints as null; for example, no device and an empty ArrayList print as
        // DeviceServices(device:null, services:[]).
        StringBuffer sb = new StringBuffer("DeviceServices(");
        sb.append("device:");
        if (this.device == null) {
            sb.append("null");
        } else {
            sb.append(this.device);
        }
        sb.append(", ");
        sb.append("services:");
        if (this.services == null) {
            sb.append("null");
        } else {
            sb.append(this.services);
        }
        sb.append(")");
        return sb.toString();
    }
}
