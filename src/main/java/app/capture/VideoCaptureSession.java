/*
 * Groups the state of one video capture: a VirtualDisplay, a MediaRecorder, both ends of a pipe,
 * two sinks, a handler and a running flag. The capture loop reads from readPipe. stopVideoCapture
 * runs VideoCaptureTask's stop job on a new thread and waits up to five seconds for it.
 */
package app.capture;

import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import m5.w;

public final class VideoCaptureSession {
    public j7.b_2 listener;
    public w secondSink;
    public int frameWidth;
    public long lastPacketTime;
    public MediaRecorder recorder;
    public ParcelFileDescriptor writePipe;
    public AtomicBoolean running;
    public VirtualDisplay virtualDisplay;
    public int packetCount;
    public w firstSink;
    public int frameHeight;
    public ByteArrayOutputStream packetStream;
    public byte[] packetBuffer;
    public Handler handler;
    public ParcelFileDescriptor readPipe;

    public final void stopVideoCapture() {
        Thread thread = new Thread(new VideoCaptureTask(this, 1));
        thread.start();
        try {
            // After 5000 ms the wait ends and the method returns, even if teardown is still
            // running.
            thread.join(5000L);
            m5.c_2.b("video close completed");
        } catch (Exception e) {
            m5.c_2.a(e);
        }
    }
}
