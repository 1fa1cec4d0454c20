// Stand-in for a renamed AndroidX internal (a consumer of a value computed off the main thread).
package T;

public interface PlatformInfo {
    void accept(Object value);
}
