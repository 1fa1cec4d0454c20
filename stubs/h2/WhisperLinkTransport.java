// Stand-in for a renamed internal of Amazon WhisperLink (not served): the WhisperLink transport with its connection header fields over an inner transport.
package h2;

import java.util.Map;

import app.model.ConnectionInfo;
import dc.Transport;
import dc.TransportException;

public class WhisperLinkTransport extends Transport {
    public static class SenderInfo {
        public String id;
    }

    public Transport innerTransport;
    public WhisperLinkTransport associated;
    public SenderInfo senderInfo = new SenderInfo();
    public ConnectionInfo connectionInfo = new ConnectionInfo();
    public Object connectionHeader;
    public Object routeKey;
    public String connectionId;
    public String channel;
    public String protocolVersion;
    public String sessionToken;
    public String serviceVersion;
    public Object pendingHeader;
    public int securityFlags;
    public String encoding;
    public String compression;
    public int timeoutMillis;
    public int retryPolicy;
    public int priority;
    public int accessLevel;
    public String appConnectionInfo;
    public boolean directConnect;
    public boolean authFeature;
    public int statusCode;
    public boolean complete;
    public Map<String, String> headers;

    public Object getConnectionHeader() {
        return connectionHeader;
    }

    public void markComplete() {
        complete = true;
    }

    @Override
    public void open() throws TransportException {
        if (innerTransport != null) {
            innerTransport.open();
        }
    }

    @Override
    public void close() {
        if (innerTransport != null) {
            innerTransport.close();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws TransportException {
        if (innerTransport == null) {
            throw new TransportException(1, "Not open");
        }
        return innerTransport.read(buffer, offset, length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws TransportException {
        if (innerTransport == null) {
            throw new TransportException(1, "Not open");
        }
        innerTransport.write(buffer, offset, length);
    }

    @Override
    public void flush() throws TransportException {
        if (innerTransport != null) {
            innerTransport.flush();
        }
    }
}
