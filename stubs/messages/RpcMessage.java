// Stand-in for WhisperLink's bundled Thrift TMessage (renamed): a message header - method name, type
// (1 call, 2 reply, 3 exception, 4 oneway) and sequence id.
package messages;

/**
 * Equality is identity; Thrift's TMessage compares fields.
 */
public final class RpcMessage {
    public final String name;
    public final byte type;
    public final int sequenceId;

    public RpcMessage(String name, byte type, int sequenceId) {
        this.name = name;
        this.type = type;
        this.sequenceId = sequenceId;
    }
}
