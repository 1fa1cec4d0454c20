// Stand-in for Connect SDK (com.connectsdk:connect-sdk-android), not served here: playback control of
// the media running on a TV. Listener results are delivered as Object (Long for duration and
// position, PlayStateStatus for the play state).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    enum PlayStateStatus { Unknown, Idle, Playing, Paused, Buffering, Finished }

    /**
     * Connect SDK types these as ResponseListener<Long> and, for play state,
     * ResponseListener<PlayStateStatus>.
     */
    interface DurationListener extends ResponseListener<Object> { }

    interface PositionListener extends ResponseListener<Object> { }

    interface PlayStateListener extends ResponseListener<Object> { }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void getPlayState(PlayStateListener listener);

    void subscribePlayState(PlayStateListener listener);
}
