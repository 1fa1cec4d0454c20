// Stand-in for a renamed internal of Amazon WhisperLink (not served): a network endpoint.
package O1;

public class NetworkEndpoint {
}
