// Stand-in for a renamed internal of Amazon WhisperLink (not served): the JmDNS explorer state: a lock, the service names being resolved and their listener.
package J1;

import java.util.Set;

import R1.ServiceRecord;
import app.background.DnsServiceListener;

public class JmdnsExplorer {
    public Object lock;
    public Set<String> pending;
    public DnsServiceListener listener;
}
