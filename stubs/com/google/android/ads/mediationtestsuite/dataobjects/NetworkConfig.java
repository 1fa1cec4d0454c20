// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): one ad network configuration to test.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class NetworkConfig {
    // Members the app's MediationTestTask reads (R8-renamed as it calls them): ad unit id (e), adapter (h), adapter
    // name (m), last test result (n), the configuration item it belongs to (I) and its id (l).
    public String adUnitId;
    public NetworkAdapter adapter;
    public String adapterName;
    public TestResult lastTestResult = TestResult.UNTESTED;
    public ConfigurationItem item;
    public int id;

    public String e() {
        return adUnitId;
    }

    public int l() {
        return id;
    }

    public NetworkAdapter h() {
        return adapter;
    }

    public String m() {
        return adapterName;
    }

    public TestResult n() {
        return lastTestResult;
    }

    public void I(ConfigurationItem item) {
        this.item = item;
    }
}
