/*
 * Groups the recorder, encoder, sink, handler and running flag of one audio capture.
 * stopAudioCapture runs AudioCaptureTask's stop job on a new thread and waits up to five seconds
 * for it.
 */
package app.capture;

import android.media.AudioRecord;
import android.os.Handler;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import m5.w;

public final class AudioCaptureSession {
    public AudioRecord audioRecord;
    public AacEncoder encoder;
    public Handler handler;
    public j7.b_2 listener;
    public AtomicBoolean running;
    public w sink;

    public final void stopAudioCapture() {
        Thread thread = new Thread(new AudioCaptureTask(this, 0));
        thread.start();
        try {
            // After 5000 ms the method stops waiting and returns, even if the teardown thread is
            // still working.
            thread.join(5000L);
            Log.e("LGCAST (capture)", "audio close completed");
        } catch (Exception e) {
            m5.c_2.a(e);
        }
    }
}
