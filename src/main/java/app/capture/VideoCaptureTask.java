/*
 * Runs one of two jobs on a VideoCaptureSession, chosen by action. The capture loop reads the
 * session's read pipe into fixed 188-byte packets while the running flag is set, and posts a copy
 * of each full packet to the second sink's Handler. The stop job clears the flag and stops the
 * recorder. It then releases the recorder, write pipe, read pipe, virtual display and both sinks
 * in that order, nulling each field.
 */
package app.capture;

import android.os.Handler;

import com.ironsource.J_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import m5.w;

// Action 0 runs the capture loop; any other value stops the video capture.
public final class VideoCaptureTask implements Runnable {
    public final int action;
    public final VideoCaptureSession session;

    public VideoCaptureTask(VideoCaptureSession videoCaptureSession, int action) {
        this.action = action;
        this.session = videoCaptureSession;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean started = false;
        VideoCaptureSession videoCaptureSession = this.session;
        if (action != 0) {
            try {
                m5.c_2.b("stopCapture");
                if (videoCaptureSession.running.get()) {
                    started = true;
                    videoCaptureSession.running.set(false);
                    if (videoCaptureSession.recorder != null) {
                        try {
                            // A failure from recorder.stop is passed to m5.c_2.a right here, so
                            // the rest of the teardown still runs.
                            videoCaptureSession.recorder.stop();
                        } catch (Exception e) {
                            m5.c_2.a(e);
                        }
                    }
                }
                // When the session was not running, the not started exception skips every release
                // and goes to m5.c_2.a.
                if (started) {
                    m5.c_2.b("video close 1 ok");
                    if (videoCaptureSession.recorder != null) {
                        videoCaptureSession.recorder.release();
                    }
                    videoCaptureSession.recorder = null;
                    m5.c_2.b("video close 2 ok");
                    // An IOException from closing a pipe jumps to the catch and leaves all later
                    // fields unreleased.
                    if (videoCaptureSession.writePipe != null) {
                        videoCaptureSession.writePipe.close();
                    }
                    videoCaptureSession.writePipe = null;
                    m5.c_2.b("video close 3 ok");
                    if (videoCaptureSession.readPipe != null) {
                        videoCaptureSession.readPipe.close();
                    }
                    videoCaptureSession.readPipe = null;
                    m5.c_2.b("video close 4 ok");
                    if (videoCaptureSession.virtualDisplay != null) {
                        videoCaptureSession.virtualDisplay.release();
                    }
                    videoCaptureSession.virtualDisplay = null;
                    m5.c_2.b("video close 5 ok");
                    if (videoCaptureSession.firstSink != null) {
                        videoCaptureSession.firstSink.c();
                    }
                    videoCaptureSession.firstSink = null;
                    m5.c_2.b("video close 6 ok");
                    if (videoCaptureSession.secondSink != null) {
                        videoCaptureSession.secondSink.c();
                    }
                    videoCaptureSession.secondSink = null;
                    m5.c_2.b("video close 7 ok");
                    return;
                }
                throw new Exception("not started");
            } catch (Exception e) {
                m5.c_2.a(e);
            }
        } else {
            m5.c_2.b("executeVideoCapture start");
            // -4 is Process.THREAD_PRIORITY_DISPLAY, which raises this thread above the default
            // priority.
            android.os.Process.setThreadPriority(-4);
            // The stream wraps the read end of the pipe, so readPipe must be open before this job
            // starts.
            InputStream fileInputStream = new FileInputStream(videoCaptureSession.readPipe.getFileDescriptor());
            byte[] packet = new byte[188];
            int filled = 0;
            while (videoCaptureSession.running.get()) {
                // Asks only for the bytes still missing from the current packet. For example,
                // after a 100-byte read the next call asks for 88.
                int read = 188 - filled;
                try {
                    read = fileInputStream.read(packet, filled, read);
                } catch (IOException e) {
                    e.printStackTrace();
                    read = -1;
                }
                // End of stream, an empty read or a read error ends the capture.
                if (read <= 0) {
                    break;
                }
                filled += read;
                // A packet is sent only once all 188 bytes have arrived. A partial packet left
                // when the loop ends is never sent.
                if (filled == 188) {
                    // A copy is posted because the packet array is refilled on the next pass while
                    // the handler may still be holding the data.
                    byte[] copyOf = Arrays.copyOf(packet, 188);
                    w sink = videoCaptureSession.secondSink;
                    if (sink != null) {
                        J_2 task = new J_2(21, videoCaptureSession, copyOf);
                        Handler handler = (Handler) sink.c;
                        if (handler != null) {
                            handler.post(task);
                        }
                    }
                    // Resetting the count makes the next packet start at offset 0.
                    filled = 0;
                }
            }
            m5.c_2.b("executeVideoCapture end");
        }
    }
}
