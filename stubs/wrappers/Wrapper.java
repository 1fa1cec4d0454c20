// Stand-in for a merged library-internal wrapper (renamed into wrappers/): kind picks what it wraps target for.
package wrappers;

public final class Wrapper {
    public final Object target;
    public final int kind;

    public Wrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
