/*
 * Stands in for a native crash component supplied later through a Deferred provider. Queries read
 * the delegate reference and answer NO_OP or false while it is empty. Opening a session does not
 * look at the delegate; instead it hands a DeferredCall to the provider's whenAvailable.
 */
package crashlytics;

import android.support.v4.media.session.f_2;
import android.util.Log;

import calls.DeferredCall;

import components.OptionalProvider;

import handlers.AvailabilityHandler;

import inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import session.SessionData;

public final class DeferredNativeComponent implements ChannelClickListener {
    public static final EmptySessionFiles NO_OP = new EmptySessionFiles();
    public final Deferred deferred;
    /**
     * Empty until it is set elsewhere. It is read atomically on every query and cast to
     * DeferredNativeComponent when present.
     */
    public final AtomicReference<ChannelClickListener> delegate = new AtomicReference<>(null);

    public DeferredNativeComponent(Deferred deferred) {
        this.deferred = deferred;
        OptionalProvider provider = (OptionalProvider) deferred;
        // Registers AvailabilityHandler kind 6 for this instance during construction, before any
        // query can run.
        provider.whenAvailable(new AvailabilityHandler(this, 6));
    }

    @Override // crashlytics.ChannelClickListener
    public final EmptySessionFiles getSessionFor(String sessionid) {
        ChannelClickListener nativeComponent = this.delegate.get();
        if (nativeComponent == null) {
            // While there is no component yet, callers get the shared NO_OP session files rather
            // than null.
            return NO_OP;
        }
        return ((DeferredNativeComponent) nativeComponent).getSessionFor(sessionid);
    }

    @Override // crashlytics.ChannelClickListener
    public final boolean hasSession() {
        ChannelClickListener nativeComponent = this.delegate.get();
        if (nativeComponent == null || !((DeferredNativeComponent) nativeComponent).hasSession()) {
            return false;
        }
        return true;
    }

    @Override // crashlytics.ChannelClickListener
    public final boolean hasSessionFor(String sessionid) {
        ChannelClickListener nativeComponent = this.delegate.get();
        if (nativeComponent == null || !((DeferredNativeComponent) nativeComponent).hasSessionFor(sessionid)) {
            return false;
        }
        return true;
    }

    @Override // crashlytics.ChannelClickListener
    public final void openNativeSession(String appid, String sessionid, long timestamp, SessionData sessionData) {
        // The message is logged at verbose level only if the FirebaseCrashlytics tag allows it.
        String str = f_2.j("Deferring native open session: ", appid);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
        // DeferredCall kind 3 carries all four arguments and is passed to whenAvailable.
        DeferredCall call = new DeferredCall(appid, sessionid, timestamp, sessionData, 3);
        ((OptionalProvider) this.deferred).whenAvailable(call);
    }
}
