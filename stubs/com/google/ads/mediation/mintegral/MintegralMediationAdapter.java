// Stand-in for the Mintegral AdMob mediation adapter class, not served here: its log tag.
package com.google.ads.mediation.mintegral;

public class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";
}
