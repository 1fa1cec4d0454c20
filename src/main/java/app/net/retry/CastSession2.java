/*
 * Holds the parameters of one cast session. The constructor stores the connection, addressing,
 * client data and key material it is given, and b() and c() expose the protocol and a version
 * value that is the same for every instance.
 */
package app.net.retry;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import ub.Z_2;

public final class CastSession2 extends R8.e_2 {

    /**
     * Stored as the caller's own reference, so any change made through it is seen by every holder
     * of the same AtomicReference.
     */
    public final AtomicReference state;
    public final O8.h_2 protocol;

    public final Z_2 tlsSocket;
    public final String host;
    public final V8.a_2 clientInfo;
    public final long sessionId;
    public final FrameSink clientHandler;
    public final InetSocketAddress address;
    public final O8.y_2 protocolVersion;
    /**
     * The key arrays and nonce are kept as passed, so later writes to those arrays by the caller
     * also show up here.
     */
    public final byte[] keyA;
    public final byte[] keyB;
    public final byte[] keyC;
    public final byte[] nonce;


    public CastSession2(O8.h_2 protocol, Z_2 tlsSocket, V8.a_2 clientInfo, long sessionId,
                        FrameSink frameSink, InetSocketAddress address, String host,
                        byte[] nonce, AtomicReference state,
                        byte[] keyA, byte[] keyB, byte[] keyC) {
        this.tlsSocket = tlsSocket;
        this.clientInfo = clientInfo;
        this.sessionId = sessionId;
        this.clientHandler = frameSink;
        this.address = address;
        this.host = host;
        this.nonce = nonce;
        this.state = state;
        this.keyA = keyA;
        this.keyB = keyB;
        this.keyC = keyC;
        // Set to the same constant whatever the constructor arguments, so c() returns one value
        // for every session.
        this.protocolVersion = O8.y_2.c;
        this.protocol = protocol;
    }


    @Override
    public final O8.h_2 b() {
        return protocol;
    }

    @Override
    public final O8.y_2 c() {
        return protocolVersion;
    }
}
