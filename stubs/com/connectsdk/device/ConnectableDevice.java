// Stand-in for Connect SDK (com.connectsdk:connect-sdk-android), not served here: one TV or receiver
// found on the network. The TV is a device, so this one is plain: connect() succeeds, playMedia and
// displayImage fetch the URL they are given over HTTP (as a renderer would) and report the play
// state, duration and position through the listeners; play/pause/seek/stop change that state.
// Callbacks arrive on the main thread, as the real SDK's do.
package com.connectsdk.device;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private String friendlyName;
    private String ipAddress;
    private String modelName;
    private String serviceName = "DLNA";
    private boolean connected;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Renderer renderer = new Renderer();

    public ConnectableDevice() {
    }

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
    }

    public String getFriendlyName() { return friendlyName; }
    public String getIpAddress() { return ipAddress; }
    public String getModelName() { return modelName; }
    public String getId() { return serviceName + ":" + ipAddress; }
    public String getServiceId() { return getId(); }
    public String getConnectedServiceNames() { return serviceName; }
    public boolean isConnected() { return connected; }

    public Collection<DeviceService> getServices() {
        return Collections.singletonList(new DeviceService(serviceName, this));
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public void connect() {
        main.post(() -> {
            connected = true;
            for (ConnectableDeviceListener l : listeners) l.onDeviceReady(this);
        });
    }

    public void disconnect() {
        main.post(() -> {
            connected = false;
            for (ConnectableDeviceListener l : listeners) l.onDeviceDisconnected(this);
        });
    }

    public MediaPlayer getMediaPlayer() { return renderer; }

    public MediaControl getMediaControl() { return renderer; }

    /** The renderer of this TV: fetches what it is told to play and keeps the play state. */
    private class Renderer implements MediaPlayer, MediaControl {
        private MediaControl.PlayStateStatus state = MediaControl.PlayStateStatus.Idle;
        private long durationMs;
        private long positionMs;
        private long playingSince;
        private int sessions;
        private final List<PlayStateListener> subscribers = new CopyOnWriteArrayList<>();

        @Override
        public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
            load(mediaInfo, false, listener);
        }

        @Override
        public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
            load(mediaInfo, true, listener);
        }

        private void load(MediaInfo mediaInfo, boolean timed, LaunchListener listener) {
            setState(MediaControl.PlayStateStatus.Buffering);
            new Thread(() -> {
                long duration = 0;
                ServiceCommandError error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(mediaInfo.getUrl()).openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    int code = conn.getResponseCode();
                    // Only a 200 reply with a non-empty body counts as loaded; any other status,
                    // an empty body or an I/O failure (code 0) goes to the listener's onError,
                    // where the real SDK passes on what the TV answers.
                    if (code != 200) {
                        error = new ServiceCommandError(code, "TV could not load " + mediaInfo.getUrl());
                    } else {
                        long read = 0;
                        try (InputStream in = conn.getInputStream()) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; ) read += n;
                        }
                        if (read == 0) error = new ServiceCommandError(code, "empty media");
                    }
                    conn.disconnect();
                    // The media is fetched a second time by MediaMetadataRetriever, and any
                    // failure there leaves the duration at 0.
                    if (error == null && timed) duration = probeDuration(mediaInfo.getUrl());
                } catch (IOException e) {
                    error = new ServiceCommandError(0, e.toString());
                }
                final long d = duration;
                final ServiceCommandError err = error;
                main.post(() -> {
                    if (listener == null) return;
                    if (err != null) {
                        setState(MediaControl.PlayStateStatus.Idle);
                        listener.onError(err);
                        return;
                    }
                    durationMs = d;
                    positionMs = 0;
                    setState(MediaControl.PlayStateStatus.Playing);
                    sessions++;
                    listener.onSuccess(new MediaLaunchObject(new LaunchSession(getId() + "/" + sessions, new DeviceService(serviceName, ConnectableDevice.this)), this));
                });
            }, "StandInTv-fetch").start();
        }

        private long probeDuration(String url) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(url, new HashMap<>());
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return d == null ? 0 : Long.parseLong(d);
            } catch (RuntimeException e) {
                return 0;
            } finally {
                try { retriever.release(); } catch (Exception ignored) { }
            }
        }

        private long position() {
            long p = positionMs;
            if (state == MediaControl.PlayStateStatus.Playing) p += SystemClock.uptimeMillis() - playingSince;
            return durationMs > 0 ? Math.min(p, durationMs) : p;
        }

        private void setState(MediaControl.PlayStateStatus newState) {
            if (newState == state) return;
            if (state == MediaControl.PlayStateStatus.Playing) positionMs = position();
            if (newState == MediaControl.PlayStateStatus.Playing) playingSince = SystemClock.uptimeMillis();
            state = newState;
            main.post(() -> {
                for (PlayStateListener l : subscribers) l.onSuccess(newState);
            });
        }

        private void answer(ResponseListener<Object> listener, Object value) {
            if (listener != null) main.post(() -> listener.onSuccess(value));
        }

        @Override
        public void play(ResponseListener<Object> listener) {
            // Play from Idle or Finished fails with "nothing to play" instead of reaching a TV, so
            // stopped media must be loaded again.
            if (state == MediaControl.PlayStateStatus.Idle || state == MediaControl.PlayStateStatus.Finished) {
                if (listener != null) main.post(() -> listener.onError(new ServiceCommandError(0, "nothing to play")));
                return;
            }
            setState(MediaControl.PlayStateStatus.Playing);
            answer(listener, null);
        }

        @Override
        public void pause(ResponseListener<Object> listener) {
            if (state == MediaControl.PlayStateStatus.Playing) setState(MediaControl.PlayStateStatus.Paused);
            answer(listener, null);
        }

        @Override
        public void stop(ResponseListener<Object> listener) {
            setState(MediaControl.PlayStateStatus.Idle);
            positionMs = 0;
            durationMs = 0;
            answer(listener, null);
        }

        @Override
        public void seek(long position, ResponseListener<Object> listener) {
            positionMs = durationMs > 0 ? Math.min(position, durationMs) : position;
            playingSince = SystemClock.uptimeMillis();
            answer(listener, null);
        }

        @Override
        public void getDuration(DurationListener listener) { answer(listener, durationMs); }

        @Override
        public void getPosition(PositionListener listener) { answer(listener, position()); }

        @Override
        public void getPlayState(PlayStateListener listener) { answer(listener, state); }

        @Override
        public void subscribePlayState(PlayStateListener listener) {
            subscribers.add(listener);
            answer(listener, state);
        }
    }
}
