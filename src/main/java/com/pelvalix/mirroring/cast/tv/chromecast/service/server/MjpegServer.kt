/*
 * Serves the latest JPEG of the screen to any number of HTTP clients. offerFrame encodes a bitmap
 * and publishes it under lock with a rising frameNumber. Each /stream.mjpeg client gets its own
 * MjpegStream, which waits on the same lock for a number it has not sent yet. stopServer clears
 * running and notifies, so every waiting stream ends before NanoHTTPD stops. Clients are counted
 * when a stream is created and again when it closes.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.service.server

import android.graphics.Bitmap
import fi.iki.elonen.NanoHTTPD
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

/**
 * The mirroring stream server: "/" is a page showing the stream, "/stream.mjpeg" the screen as
 * MJPEG (multipart/x-mixed-replace, one JPEG part per new frame), "/frame.jpg" the latest frame.
 * onClientsChanged gets the number of open streams whenever it changes.
 */
class MjpegServer(
    port: Int,
    private val quality: Int,
    private val onClientsChanged: (Int) -> Unit
) : NanoHTTPD(port) {

    /**
     * Guards frame and frameNumber and is the monitor that the streams wait on.
     */
    private val lock = Object()
    private var frame: ByteArray? = null
    /**
     * Starts at 0, so the first frame is number 1 and a stream that has sent nothing (sent = 0)
     * takes it.
     */
    private var frameNumber = 0L
    @Volatile private var running = false
    private val clients = AtomicInteger()

    val clientCount: Int get() = clients.get()

    fun startServer() {
        running = true
        // The second argument starts NanoHTTPD's threads as daemons.
        start(SOCKET_READ_TIMEOUT, true)
    }

    fun stopServer() {
        synchronized(lock) {
            running = false
            lock.notifyAll()
        }
        stop()
    }

    /** Encodes the frame as JPEG and wakes every open stream. */
    fun offerFrame(bitmap: Bitmap) {
        val out = ByteArrayOutputStream()
        // If encoding fails, the frame is dropped and the streams keep the previous one.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) return
        synchronized(lock) {
            frame = out.toByteArray()
            frameNumber++
            lock.notifyAll()
        }
    }

    override fun serve(session: IHTTPSession): Response = when (session.uri) {
        "/" , "/index.html" -> newFixedLengthResponse(
            Response.Status.OK, "text/html",
            "<!DOCTYPE html><html><head><title>Screen mirroring</title></head>" +
                "<body style=\"margin:0;background:#000\"><img src=\"/stream.mjpeg\" style=\"width:100%\"></body></html>"
        )
        "/stream.mjpeg" -> newChunkedResponse(
            Response.Status.OK, "multipart/x-mixed-replace; boundary=$BOUNDARY", MjpegStream()
        ).apply { addHeader("Cache-Control", "no-cache") }
        "/frame.jpg" -> synchronized(lock) { frame }?.let {
            newFixedLengthResponse(Response.Status.OK, "image/jpeg", it.inputStream(), it.size.toLong())
        } ?: newFixedLengthResponse(Response.Status.SERVICE_UNAVAILABLE, "text/plain", "No frame yet")
        else -> newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found")
    }

    /** One client's endless stream: blocks until a newer frame exists, ends when the server stops. */
    private inner class MjpegStream : InputStream() {
        /**
         * frameNumber of the last part sent.
         */
        private var sent = 0L
        private var part = ByteArray(0)
        private var pos = 0
        private var closed = false

        init {
            onClientsChanged(clients.incrementAndGet())
        }

        private fun nextPart(): Boolean {
            val jpeg: ByteArray
            synchronized(lock) {
                // With frameNumber 7 and sent 7, the stream waits until an offer makes it 8. A
                // slow client skips straight to the newest frame. The one-second limit rechecks
                // closed, which close sets without notifying.
                while (running && !closed && (frame == null || frameNumber == sent)) lock.wait(1000)
                if (!running || closed) return false
                jpeg = frame!!
                sent = frameNumber
            }
            val head = "--$BOUNDARY\r\nContent-Type: image/jpeg\r\nContent-Length: ${jpeg.size}\r\n\r\n".toByteArray()
            // Each part is a boundary line, headers, a blank line, the JPEG and a closing CRLF.
            part = head + jpeg + "\r\n".toByteArray()
            pos = 0
            return true
        }

        override fun read(): Int {
            // Blocks until a new frame exists. Returning -1 ends the chunked response once the
            // server stops or the stream closes.
            if (pos >= part.size && !nextPart()) return -1
            return part[pos++].toInt() and 0xff
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (pos >= part.size && !nextPart()) return -1
            // Copies at most what is left of the current part. With len 4096 and 30000 bytes left,
            // 4096 are copied.
            val n = minOf(len, part.size - pos)
            System.arraycopy(part, pos, b, off, n)
            pos += n
            return n
        }

        override fun close() {
            // The guard keeps a repeated close from counting the client out twice.
            if (closed) return
            closed = true
            onClientsChanged(clients.decrementAndGet())
        }
    }

    companion object {
        const val BOUNDARY = "screenframe"
    }
}
