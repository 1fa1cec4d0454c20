// Stand-in for WhisperLink's bundled Thrift TProtocol (renamed): reads and writes Thrift values; a transport's
// protocol (binary, compact, ...) implements it.
package protocol;

import errors.ProtocolException;
import messages.RpcMessage;
import thrift.TField;
import thrift.TList;
import thrift.TMap;
import transport.Transport;

/**
 * Thrift's TProtocol is built with its transport and returns it from getTransport; here each
 * subclass supplies it.
 */
public abstract class ContextWrapperBase {
    public abstract void readStructBegin() throws ProtocolException;

    public abstract void readStructEnd() throws ProtocolException;

    public abstract TField readFieldBegin() throws ProtocolException;

    public abstract void readFieldEnd() throws ProtocolException;

    public abstract TMap readMapBegin() throws ProtocolException;

    public abstract void readMapEnd() throws ProtocolException;

    public abstract TList readListBegin() throws ProtocolException;

    public abstract void readListEnd() throws ProtocolException;

    /**
     * Thrift's TProtocol returns a TSet here, not a TList.
     */
    public abstract TList readSetBegin() throws ProtocolException;

    public abstract void readSetEnd() throws ProtocolException;

    public abstract boolean readBool() throws ProtocolException;

    public abstract byte readByte() throws ProtocolException;

    public abstract short readI16() throws ProtocolException;

    public abstract int readI32() throws ProtocolException;

    public abstract long readI64() throws ProtocolException;

    public abstract double readDouble() throws ProtocolException;

    public abstract String readString() throws ProtocolException;

    public abstract byte[] readBinary() throws ProtocolException;

    public abstract void writeStructBegin() throws ProtocolException;

    public abstract void writeStructEnd() throws ProtocolException;

    public abstract void writeFieldBegin(TField field) throws ProtocolException;

    public abstract void writeFieldEnd() throws ProtocolException;

    public abstract void writeFieldStop() throws ProtocolException;

    public abstract void writeListBegin(TList list) throws ProtocolException;

    public abstract void writeListEnd() throws ProtocolException;

    public abstract void writeMapBegin(TMap map) throws ProtocolException;

    public abstract void writeMapEnd() throws ProtocolException;

    /**
     * Thrift's TProtocol also declares writeByte, writeI16, writeDouble, writeBinary and
     * writeSetBegin/End; this stub does not.
     */
    public abstract void writeBool(boolean value) throws ProtocolException;

    public abstract void writeI32(int value) throws ProtocolException;

    public abstract void writeI64(long value) throws ProtocolException;

    public abstract void writeString(String value) throws ProtocolException;

    public abstract void writeMessageBegin(RpcMessage message) throws ProtocolException;

    public abstract void writeMessageEnd() throws ProtocolException;

    public abstract RpcMessage readMessageBegin() throws ProtocolException;

    public abstract void readMessageEnd() throws ProtocolException;

    /** The byte channel this protocol reads from and writes to. */
    public abstract Transport getTransport();
}
