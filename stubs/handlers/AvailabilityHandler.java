// Stand-in for an R8-merged Firebase lambda class placed in handlers/ by the app's build: what runs when a deferred
// component becomes available. Kind 6: crashlytics.DeferredNativeComponent takes the native component as its delegate.
package handlers;

import android.util.Log;

import crashlytics.ChannelClickListener;
import crashlytics.DeferredNativeComponent;

import inject.Deferred;
import inject.ValueSource;

public final class AvailabilityHandler implements Deferred.DeferredHandler {
    public final Object owner;
    public final int kind;

    public AvailabilityHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handle(ValueSource provider) {
        if (kind == 6) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
            ((DeferredNativeComponent) owner).delegate.set((ChannelClickListener) provider.get());
        }
    }
}
