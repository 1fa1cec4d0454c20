/*
 * Handles a duration reply for the view model's current media. When StringUtils.matches accepts
 * "photo" against its MIME type, durationCallback and durationPhotoCallback both receive true and
 * the duration is posted whatever its value. Otherwise a zero or negative duration is dropped.
 * Errors are ignored.
 */
package app.cast2;

import app.util.StringUtils;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.Timer;

import kotlin.jvm.functions.Function1;

public final class DurationPhotoListener implements MediaControl.DurationListener {

    public final CastViewModel owner;

    public DurationPhotoListener(CastViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        Long duration = (Long) obj;
        if (StringUtils.matches("photo", owner.getMimeType())) {
            Function1 callback = CastCallbacks.durationCallback;
            if (callback != null) {
                callback.invoke(true);
            }
            Function1 callback1 = CastCallbacks.durationPhotoCallback;
            if (callback1 != null) {
                callback1.invoke(true);
            }
        } else {
            if (duration != null && duration.longValue() <= 0) {
                return;
            }
        }

        new Timer();
        // The Long is narrowed with an (int) cast, so values beyond int range wrap, and a null
        // duration posts null.
        owner.durationLiveData.postValue(duration != null ? (Integer) Integer.valueOf((int) duration.longValue()) : null);
    }

    @Override
    public final void onError(ServiceCommandError error) {

    }

}
