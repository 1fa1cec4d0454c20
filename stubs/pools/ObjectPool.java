// Stand-in for androidx.core.util.Pools.Pool as renamed in the app's build (pools/).
package pools;

public interface ObjectPool {
    Object acquire();

    boolean release(Object value);
}
