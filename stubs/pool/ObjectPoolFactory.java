// Stand-in for an R8-merged Amazon WhisperLink class (renamed into pool/; not served): the LAN channel's link back to
// the platform that built it (kind 12 there).
package pool;

public final class ObjectPoolFactory {
    public final Object owner;
    public final int kind;

    public ObjectPoolFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
