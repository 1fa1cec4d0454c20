/*
 * Passes each play-state update from a media control straight to the static playStateCallback when
 * one is set, and drops error replies.
 */
package app.cast2;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import kotlin.jvm.functions.Function1;

public final class PlayStateDispatcher implements MediaControl.PlayStateListener {


    @Override
    public final void onSuccess(Object obj) {
        // A reply that is not a PlayStateStatus throws ClassCastException here.
        MediaControl.PlayStateStatus newState = (MediaControl.PlayStateStatus) obj;
        Function1 callback = CastCallbacks.playStateCallback;
        if (callback != null) {
            callback.invoke(newState);
        }
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {

    }

}
