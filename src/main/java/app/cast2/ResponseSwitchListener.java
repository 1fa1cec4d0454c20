/*
 * Reports the outcome of a media command according to the mode fixed at construction. On success,
 * mode 0 sends false and mode 1 sends true through seekResultCallback, while any other mode only
 * logs. On error, modes 0 and 1 do nothing and others log the error.
 */
package app.cast2;

import android.util.Log;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import kotlin.jvm.functions.Function1;

public final class ResponseSwitchListener implements ResponseListener {

    /**
     * Only 0 and 1 get distinct handling; every other value falls to the logging branches.
     */
    public final int mode;

    public ResponseSwitchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                Function1 callback = CastCallbacks.seekResultCallback;
                if (callback != null) {
                    callback.invoke(false);
                }
                return;
            case 1:
                Function1 callback1 = CastCallbacks.seekResultCallback;
                if (callback1 != null) {
                    callback1.invoke(true);
                    return;
                }
                return;
            default:
                Log.d("Grafika", "onSuccess: success in seeking}");
                return;
        }
    }

    @Override
    public final void onError(ServiceCommandError error) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                Log.d("Grafika", "onError: " + error + "}");
                return;
        }
    }

}
