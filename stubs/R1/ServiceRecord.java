// Stand-in for a renamed internal of Amazon WhisperLink (not served): a DNS-SD service found on the network.
package R1;

public class ServiceRecord {
    public String name;
    public String type;
}
