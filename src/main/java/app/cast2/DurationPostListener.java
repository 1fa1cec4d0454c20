/*
 * Posts a reported duration to the view model's LiveData as an Integer, skipping zero and negative
 * values. A null duration is posted as null, and errors are ignored.
 */
package app.cast2;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.Timer;

public final class DurationPostListener implements MediaControl.DurationListener {

    public final CastViewModel owner;

    public DurationPostListener(CastViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        Long duration = (Long) obj;
        if (duration == null || duration.longValue() > 0) {
            new Timer();
            // postValue allows this callback to run off the main thread.
            owner.durationLiveData.postValue(duration != null ? (Integer) Integer.valueOf((int) duration.longValue()) : null);
        }
    }

    @Override
    public final void onError(ServiceCommandError error) {

    }

}
