// Stand-in for Glide's FactoryPools (renamed into pooling/): DEFAULT is the resetter that leaves objects as they are.
package pooling;

public final class Pooling {
    public interface Resetter {
        void reset(Object value);
    }

    public static final Resetter DEFAULT = value -> {
    };

    private Pooling() {
    }
}
