/*
 * Adapts a zzee instance to the zzio interface by forwarding every call to the held delegate,
 * passing arguments and results through unchanged. Method names differ on the two sides, so each
 * zzio method is paired with a specific zzee method: for example zzh calls zzl, zzp calls zzu, and
 * zzx calls zzO. The proxy keeps no state beyond the delegate reference, which is set once in the
 * constructor.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhi;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzio;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy implements zzio  {

    /**
     * Public and final, so other code can reach the same zzee instance this proxy forwards to.
     */
    public final zzee delegate;

    /**
     * There is no null check here, so a null delegate makes every later call throw
     * NullPointerException.
     */
    public MeasurementProxy(zzee delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String string) {
        return this.delegate.zza(string);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int index) {
        // The switch has only a default branch, so every index, negative ones included, goes
        // straight to zzh with no range check in this class.
        switch (index) {
            default: {
                return this.delegate.zzh(index);
            }

        }
    }

    @Override
    public final String zzh() {
        zzee target = this.delegate;
        return target.zzl();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzo();
    }

    @Override
    public final List zzm(String first, String second) {
        return this.delegate.zzp(first, second);
    }

    @Override
    public final Map zzo(String first, String second, boolean flag) {
        return this.delegate.zzq(first, second, flag);
    }

    @Override
    public final void zzp(String string) {
        this.delegate.zzu(string);
    }

    @Override
    public final void zzq(String first, String second, Bundle bundle) {
        this.delegate.zzv(first, second, bundle);
    }

    @Override
    public final void zzr(String string) {
        this.delegate.zzw(string);
    }

    @Override
    public final void zzs(String first, String second,Bundle bundle) {
        this.delegate.zzy(first, second, bundle);
    }

    @Override
    public final void zzt(String namespace, String event, Bundle extras, long timestamp) {
        this.delegate.zzz(namespace, event, extras, timestamp);
    }

    @Override
    public final void zzu(zzhj zzhj) {
        this.delegate.zzB(zzhj);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzD(bundle);
    }

    @Override
    public final void zzw(zzhi zzhi) {
        this.delegate.zzJ(zzhi);
    }

    @Override
    public final void zzx(zzhj zzhj) {
        this.delegate.zzO(zzhj);
    }
}
