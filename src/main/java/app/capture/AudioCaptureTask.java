/*
 * Runs one of two jobs on an AudioCaptureSession, chosen by action. The capture loop reads blocks
 * of up to 1024 16-bit samples from the AudioRecord while the running flag is set. It copies each
 * block into native-order bytes and posts it to the sink's Handler. A negative read ends the loop
 * and hands the listener's MirroringService to MirroringService.c. The stop job clears the flag,
 * which ends the loop, then stops and releases the recorder, the encoder and the sink, in that
 * order.
 */
package app.capture;

import android.os.Handler;
import android.util.Log;

import com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService;
import com.ironsource.J_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

import m5.w;

// Action 0 stops the audio capture; any other value runs the capture loop.
public final class AudioCaptureTask implements Runnable {
    public final int action;
    public final AudioCaptureSession session;

    public AudioCaptureTask(AudioCaptureSession audioCaptureSession, int action) {
        this.action = action;
        this.session = audioCaptureSession;
    }

    @Override
    public final void run() {
        int i = 0;
        if (this.action != 0) {
            m5.c_2.b("executeAudioCapture start");
            AudioCaptureSession audioCaptureSession = this.session;
            // -16 is Process.THREAD_PRIORITY_AUDIO, which raises this thread to the level used for
            // audio work.
            android.os.Process.setThreadPriority(-16);
            short[] samples = new short[1024];
            while (true) {
                // The flag is checked before every read, so clearing it from the stop job ends the
                // loop after at most one more read.
                AtomicBoolean atomicBoolean = audioCaptureSession.running;
                if (!atomicBoolean.get()) {
                    break;
                }
                // read returns how many shorts it stored, up to 1024. Zero is treated as an empty
                // block; a negative value is an error code.
                i = audioCaptureSession.audioRecord.read(samples, 0, 1024);
                if (i > -1) {
                    try {
                        // Each short takes two bytes. A full read of 1024 samples gives a
                        // 2048-byte array, and a read of 0 posts an empty array.
                        byte[] bytes = new byte[(i * 2)];
                        ByteBuffer order = ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder());
                        // Only the first i samples are copied, so samples left in the reused array
                        // from an earlier, longer read are never sent.
                        order.asShortBuffer().put(samples, 0, i);
                        // Without a sink or a handler the block is dropped and the loop goes on
                        // reading.
                        w sink = audioCaptureSession.sink;
                        if (sink != null) {
                            J_2 task = new J_2(20, audioCaptureSession, bytes);
                            Handler handler = (Handler) sink.c;
                            if (handler != null) {
                                handler.post(task);
                            }
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
            // i keeps the last read result. This branch therefore runs only when the loop ended on
            // a negative read, not when the running flag was cleared.
            if (i <= -1) {
                Log.e("LGCAST (capture)", "AudioRecord read error");
                j7.b_2 captureCallback = audioCaptureSession.listener;
                if (captureCallback != null) {
                    // The listener is cast to the mirroring service's callback type. Its
                    // MirroringService is passed to MirroringService.c whatever its kind value is.
                    com.connectsdk.service.webos.lgcast.screenmirroring.service.a_2 callback = (com.connectsdk.service.webos.lgcast.screenmirroring.service.a_2) captureCallback;
                    int kind = callback.a;
                    MirroringService mirroringService = callback.b;
                    switch (kind) {
                        default:
                            MirroringService.c(mirroringService);
                            break;
                    }
                }
            }
            m5.c_2.b("executeAudioCapture end");
            return;
        }
        AudioCaptureSession captureSession = this.session;
        try {
            m5.c_2.b("stopCapture");
            boolean started = false;
            // Only a session still marked running is torn down. Otherwise the not started
            // exception below is passed to m5.c_2.a and nothing is released.
            if (captureSession.running.get()) {
                started = true;
                captureSession.running.set(false);
                if (captureSession.audioRecord != null) {
                    captureSession.audioRecord.stop();
                }
            }
            // Each resource is released and its field nulled in turn: recorder, then encoder, then
            // sink.
            if (started) {
                m5.c_2.b("audio close 1 ok");
                if (captureSession.audioRecord != null) {
                    captureSession.audioRecord.release();
                    captureSession.audioRecord = null;
                }
                m5.c_2.b("audio close 2 ok");
                if (captureSession.encoder != null) {
                    AacEncoder aacEncoder = captureSession.encoder;
                    m5.c_2.b("close");
                    // The codec is stopped before it is released, and the field is cleared so the
                    // AacEncoder no longer holds a released codec.
                    if (aacEncoder.encoder != null) {
                        aacEncoder.encoder.stop();
                    }
                    if (aacEncoder.encoder != null) {
                        aacEncoder.encoder.release();
                        aacEncoder.encoder = null;
                    }
                }
                captureSession.encoder = null;
                m5.c_2.b("audio close 3 ok");
                if (captureSession.sink != null) {
                    captureSession.sink.c();
                }
                captureSession.sink = null;
                m5.c_2.b("audio close 4 ok");
                return;
            }
            throw new Exception("not started");
        } catch (Exception e) {
            m5.c_2.a(e);
        }
    }
}
