// Stand-in for WhisperLink's bundled Thrift TTransport (renamed): the byte channel under a protocol.
package transport;

import exceptions.TException;

/**
 * Omits Thrift's open, close, isOpen and readAll.
 */
public abstract class Transport {
    public abstract int read(byte[] buffer, int offset, int length) throws TException;

    public abstract void write(byte[] buffer, int offset, int length) throws TException;

    /** Sends whatever was written so far. */
    public void flush() throws TException {
    }
}
