// Stand-in for a renamed internal of Amazon WhisperLink (not served): the local host address JmDNS binds to.
package R1;

import java.net.InetAddress;

public class JmdnsHost {
    public final InetAddress address;

    public JmdnsHost(InetAddress address) {
        this.address = address;
    }
}
