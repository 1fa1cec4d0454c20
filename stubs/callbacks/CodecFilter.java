// Stand-in for a library-internal callback (renamed into callbacks/): receives one result object.
package callbacks;

public interface CodecFilter {
    void onResult(Object result);
}
