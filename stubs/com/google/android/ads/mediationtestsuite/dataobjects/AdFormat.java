// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): ad formats as the suite's events name them.
package com.google.android.ads.mediationtestsuite.dataobjects;

public enum AdFormat {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    NATIVE("native");

    private final String formatString;

    AdFormat(String formatString) {
        this.formatString = formatString;
    }

    public String getFormatString() {
        return formatString;
    }
}
