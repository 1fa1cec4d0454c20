// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// the InstallState an install-state broadcast carries (R8-renamed): a = install status (11 downloaded, 5 failed,
// 6 canceled, 4 installed, 0 unknown), b/c = bytes downloaded/total, d = error code, e = package name.
package com.google.android.play.core.install;

public final class zza {
    public final int a;
    public final long b;
    public final long c;
    public final int d;
    public final String e;

    public zza(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.a = installStatus;
        this.b = bytesDownloaded;
        this.c = totalBytesToDownload;
        this.d = installErrorCode;
        this.e = packageName;
    }

    @Override
    public String toString() {
        return "InstallState{installStatus=" + a + ", bytesDownloaded=" + b + ", totalBytesToDownload=" + c
                + ", installErrorCode=" + d + ", packageName=" + e + "}";
    }
}
