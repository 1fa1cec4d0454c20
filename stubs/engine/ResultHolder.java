// Stand-in for Glide's Resource interface (renamed into engine/): holds a decoded result.
package engine;

public interface ResultHolder {
    Object get();
}
