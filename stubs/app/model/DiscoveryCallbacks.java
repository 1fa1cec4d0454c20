// Stand-in for WhisperLink's generated discovery callback service interface (Thrift Iface, renamed): a remote
// registrar tells the client about services appearing and going, and when a search/discovery finishes.
package app.model;

public interface DiscoveryCallbacks {
    void serviceAdded(String hostname, String canonicalHostname, int port);

    void serviceRemoved(String hostname, String canonicalHostname, int port);

    void searchComplete(String domain);

    void discoveryComplete(String domain);
}
