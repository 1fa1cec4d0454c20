// Stand-in for a renamed internal of Amazon WhisperLink (not served): the Thrift transport a connection reads and writes.
package dc;

public abstract class Transport {
    public abstract void open() throws TransportException;

    public abstract void close();

    public abstract int read(byte[] buffer, int offset, int length) throws TransportException;

    public abstract void write(byte[] buffer, int offset, int length) throws TransportException;

    public void flush() throws TransportException {
    }
}
