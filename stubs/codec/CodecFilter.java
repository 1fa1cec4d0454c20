// Stand-in for the Mediation Test Suite's config request callbacks (renamed into codec/; the suite is not served
// here): told when a request starts and handed the loaded configuration.
package codec;

public interface CodecFilter {
    void onLoadStarted(LoadRequest request);

    void onConfigLoaded(Object response);
}
