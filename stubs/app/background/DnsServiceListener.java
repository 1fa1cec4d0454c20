// Stand-in for a renamed internal of Amazon WhisperLink (not served): resolves the DNS-SD services JmDNS found and keeps them.
package app.background;

import java.util.ArrayList;
import java.util.List;

import O1.NetworkConfig;
import R1.ServiceRecord;

public class DnsServiceListener {
    public final Object serviceContext;
    public final Object util;
    public final NetworkConfig networkConfig;
    public final List<ServiceRecord> resolved = new ArrayList<>();

    public DnsServiceListener(Object serviceContext, Object util, NetworkConfig networkConfig) {
        this.serviceContext = serviceContext;
        this.util = util;
        this.networkConfig = networkConfig;
    }

    public void resolveService(ServiceRecord record) {
        resolved.add(record);
    }
}
