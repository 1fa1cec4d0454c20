// Stand-in for Glide's ArrayPool (renamed into pool/): hands out arrays of at least the asked size.
package pool;

public interface ArrayPool {
    <T> T obtain(Class<T> type, int size);
}
