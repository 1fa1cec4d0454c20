// Stand-in for a renamed ad-SDK network internal (not served): told when a request's response arrived.
package r2;

public interface RequestListener {
    void onLoaded(LoadRequest request);
}
