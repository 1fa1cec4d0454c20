// Stand-in for a renamed internal of Amazon WhisperLink (not served): a network config with its endpoint.
package u6;

import O1.NetworkConfig;

public class NetworkHolder extends NetworkConfig {
    public Object endpoint;
}
