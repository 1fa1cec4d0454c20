// Stand-in for Google Mobile Ads Mediation Test Suite (not served here): the outcome of testing a config.
package com.google.android.ads.mediationtestsuite.dataobjects;

public enum TestResult {
    UNTESTED(-1),
    SUCCESS(0),
    FAILURE_INTERNAL_ERROR(0),
    FAILURE_INVALID_REQUEST(1),
    FAILURE_NETWORK_ERROR(2),
    FAILURE_NO_FILL(3);

    private final int errorCode;

    TestResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
