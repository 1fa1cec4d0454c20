// Stand-in for a renamed internal of Amazon WhisperLink (not served): string and lock helpers of the router.
package S;

public final class ConnectionTypeMapper {
    private ConnectionTypeMapper() {
    }

    public static void releaseLock(Object lock) {
        if (lock instanceof java.util.concurrent.locks.Lock) {
            try {
                ((java.util.concurrent.locks.Lock) lock).unlock();
            } catch (IllegalMonitorStateException ignored) {
            }
        }
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Fails with a NullPointerException when value is null (R8's outlined null check before a cast). */
    public static void requireType(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
