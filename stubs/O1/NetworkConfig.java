// Stand-in for a renamed internal of Amazon WhisperLink (not served): the network a discovery runs on.
package O1;

public class NetworkConfig {
}
