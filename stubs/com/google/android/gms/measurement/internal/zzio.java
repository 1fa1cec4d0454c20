// Stand-in for an obfuscated interface of Google Analytics for Firebase (measurement.internal.zzio, not served): the
// measurement API seen by the SDK's wrappers (events, user properties, conditional properties, ad exposure).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzio {
    int zza(String origin);

    long zzb();

    Object zzg(int index);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List zzm(String name, String prefix);

    Map zzo(String origin, String prefix, boolean includeInternal);

    void zzp(String adUnitId);

    void zzq(String name, String prefix, Bundle bundle);

    void zzr(String adUnitId);

    void zzs(String origin, String name, Bundle params);

    void zzt(String origin, String name, Bundle params, long timestamp);

    void zzu(zzhj listener);

    void zzv(Bundle conditionalProperty);

    void zzw(zzhi interceptor);

    void zzx(zzhj listener);
}
