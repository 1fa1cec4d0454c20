// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): the adapter a network config runs, with its
// ad format (g()), adapter class name (f()) and network (i()).
package com.google.android.ads.mediationtestsuite.dataobjects;

public class NetworkAdapter {
    public final AdFormat format;
    public final String className;
    public final Network network;

    public NetworkAdapter(AdFormat format, String className, Network network) {
        this.format = format;
        this.className = className;
        this.network = network;
    }

    public AdFormat g() {
        return format;
    }

    public String f() {
        return className;
    }

    public Network i() {
        return network;
    }
}
