/*
 * Holds the settings and runtime state of an AAC audio encoder. startEncoder builds an AAC format
 * from sampleRate, channelCount and bitrate, then creates, configures and starts a MediaCodec
 * encoder, so those three fields must be set before it is called.
 */
package app.capture;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class AacEncoder {
    public int bitrate;
    public int channelCount;
    public MediaCodec encoder;
    public MediaCodec.BufferInfo info;
    public ByteBuffer inputBuffer;
    public int pendingIndex;
    public int sampleRate;
    public int outputIndex;

    public final void startEncoder() throws IOException {
        m5.c_2.b("open");
        MediaFormat createAudioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", this.sampleRate, this.channelCount);
        // AAC profile 2 is the AAC-LC object type.
        createAudioFormat.setInteger("aac-profile", 2);
        createAudioFormat.setInteger("bitrate", this.bitrate);
        this.encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        // Flag 1 is MediaCodec's CONFIGURE_FLAG_ENCODE, which makes the codec encode rather than
        // decode. No surface or crypto is attached.
        this.encoder.configure(createAudioFormat, null, null, 1);
        this.encoder.start();
    }
}
