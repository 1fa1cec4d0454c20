/*
 * Runs the task picked by kind, casting a and b per kind. Kind 20 feeds one audio chunk to a
 * session's encoder. Kind 21 writes one packet to a session's stream and updates its count and
 * time. Kind 22 passes loaded SkuDetails to the BillingManager's listener. Other kinds do nothing.
 */
package com.ironsource

import app.pro.AdPresenter
import app.pro.BillingManager
import com.android.billingclient.api.SkuDetails

/**
 * Merged runnable; each kind is filled by the area that posts it. Kind 22
 * (InAppPurchaseListener): hands the loaded lifetime product to the one-time listener.
 */
class J_2(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            20 -> {
                // app.capture.AudioCaptureTask: one PCM chunk into the session's AAC encoder.
                val session = a as app.capture.AudioCaptureSession
                val bytes = b as ByteArray
                val codec = session.encoder?.encoder ?: return
                // A 0 timeout means no wait: when no input buffer is free the chunk is dropped,
                // just as it is when the encoder is null.
                val index = codec.dequeueInputBuffer(0L)
                if (index >= 0) {
                    val input = codec.getInputBuffer(index) ?: return
                    input.clear()
                    // Only what fits is queued: a 4096-byte chunk sent into a 2048-byte buffer
                    // loses its last 2048 bytes.
                    val length = minOf(bytes.size, input.remaining())
                    input.put(bytes, 0, length)
                    codec.queueInputBuffer(index, 0, length, System.nanoTime() / 1000L, 0)
                }
            }
            21 -> {
                // app.capture.VideoCaptureTask: one 188-byte transport-stream packet into the session's packet stream.
                val session = a as app.capture.VideoCaptureSession
                val packet = b as ByteArray
                session.packetStream?.write(packet, 0, packet.size)
                session.packetCount++
                session.lastPacketTime = System.currentTimeMillis()
            }
            22 -> {
                val manager = a as BillingManager
                val details = b as SkuDetails?
                if (details != null) {
                    (manager.listener as AdPresenter?)?.setSkuDetails(details)
                }
            }
        }
    }
}
