/*
 * Reads metadata samples, decodes them with the default decoder factory, and holds at most one
 * decoded Metadata until playback reaches its time. Entries that wrap other metadata are unwrapped
 * recursively. The result is delivered through a Handler on the output looper, or directly, and it
 * updates the player's media metadata and notifies listeners. The offset set in r() converts
 * stream times to presentation times, and n() and l() clear what is pending.
 */
package media.metadata;

import I4.u_2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import g4.G_2;
import g4.J_2;
import g4.U_2;
import g4.f_2;
import g4.k0_2;
import g4.l0_2;

import java.util.ArrayList;

import m5.H_2;

public final class MetadataRenderer extends f_2 implements Handler.Callback {

    /**
     * One buffer serves every sample read and every wrapped payload in decodeMetadata, so its
     * contents are overwritten between decodes.
     */
    public final MetadataInputBuffer buffer;

    public final com.google.android.exoplayer2.metadata.MetadataDecoderFactory decoderFactory;
    public boolean inputStreamEnded;
    /**
     * Built in r() from the first format; it is null before that and again after l().
     */
    public Gc.e_2 decoder;
    /**
     * At most one decoded item waits here, and while it is set t() reads no new samples.
     */
    public Metadata pendingMetadata;
    public boolean outputStreamEnded;

    public final G_2 output;
    /**
     * Null when no output looper was given; metadata is then dispatched on the thread that calls
     * t().
     */
    public final Handler handler;

    /**
     * A stream time minus this offset gives a presentation time.
     */
    public long presentationTimeOffsetUs;

    /**
     * Taken from the r field of the latest format read and copied into each sample buffer before
     * decoding.
     */
    public long subsampleOffsetUs;


    public MetadataRenderer(G_2 output, Looper outputLooper) {
        super(5);
        this.decoderFactory = MetadataDecoderFactories.DEFAULT_DECODER_FACTORY;
        this.output = output;
        if (outputLooper == null) {
            this.handler = null;
        } else {
            int sdkInt = H_2.a;
            this.handler = new Handler(outputLooper, this);
        }
        buffer = new MetadataInputBuffer(1);
        // Stays unset until r() supplies an offset.
        presentationTimeOffsetUs = -9223372036854775807L;
    }

    @Override
    public final String h() {
        return "MetadataRenderer";
    }

    /**
     * Also drops the decoder and unsets the offset, so r() must run again before more samples can
     * be decoded.
     */
    @Override
    public final void l() {
        this.pendingMetadata = null;
        decoder = null;
        presentationTimeOffsetUs = -9223372036854775807L;
    }


    /**
     * The decoder is created from formats[0] only, and later elements of the array are not
     * consulted.
     */
    @Override
    public final void r(U_2[] formats, long startTimeUs, long offsetUs) {
        U_2 format = formats[0];
        this.decoder = ((K5.e_2) this.decoderFactory).q(format);
        Metadata metadata = this.pendingMetadata;
        if (metadata != null) {
            // Re-bases a pending item from the old offset to the new one. Example: old offset 1000
            // and pending time 500 (stream time 1500), with new offset 1200, give 1000 + 500 -
            // 1200 = 300.
            long presentationTimeUs = this.presentationTimeOffsetUs + metadata.presentationTimeUs - offsetUs;
            // A new object is built only when the time changes, and it reuses the same entries
            // array.
            this.pendingMetadata = metadata.presentationTimeUs != presentationTimeUs
                    ? new Metadata(presentationTimeUs, metadata.entries) : metadata;
        }
        this.presentationTimeOffsetUs = offsetUs;
    }

    /**
     * Clears pending metadata and both end flags; positionUs and joining are not used.
     */
    @Override
    public final void n(long positionUs, boolean joining) {
        this.pendingMetadata = null;
        this.inputStreamEnded = false;
        this.outputStreamEnded = false;
    }

    /**
     * Example: position 5000 with offset 2000 gives a presentation time of 3000.
     */
    public final long getPresentationTimeUs(long positionUs) {
        m5.c_2.z(positionUs != -9223372036854775807L);
        m5.c_2.z(presentationTimeOffsetUs != -9223372036854775807L);
        return positionUs - presentationTimeOffsetUs;
    }


    /**
     * Each pass reads at most one sample, and only while nothing is pending and input has not
     * ended. It then dispatches the pending item if its time has been reached. The loop repeats
     * only after a dispatch, so one call can deliver several items in a row, and it stops at the
     * first pass that sends nothing.
     */
    @Override
    public final void t(long positionUs, long elapsedRealtimeUs) {
        boolean sentMetadata;
        do {
            if (!this.inputStreamEnded && this.pendingMetadata == null) {
                MetadataInputBuffer buffer = this.buffer;
                buffer.j();
                b4.d_2 formatHolder = c;
                formatHolder.u();
                int result = s(formatHolder, buffer, 0);
                // -4: a sample was read into the buffer; -5: a format was read into the holder.
                if (result == -4) {
                    // When the buffer's f(4) test is true the input is marked ended and nothing is
                    // decoded.
                    if (buffer.f(4)) {
                        this.inputStreamEnded = true;
                    } else {
                        // The offset from the last format read is attached to the sample before
                        // decoding.
                        buffer.subsampleOffsetUs = this.subsampleOffsetUs;
                        buffer.m();
                        int sdkInt = H_2.a;
                        // A null result from b0 leaves nothing pending for this sample.
                        Metadata metadata = decoder.b0(buffer);
                        if (metadata != null) {
                            // Entries are flattened through decodeMetadata; if none remain, the
                            // sample produces no pending item.
                            ArrayList<MetadataEntry> entries = new ArrayList<>(metadata.length());
                            decodeMetadata(metadata, entries);
                            if (!entries.isEmpty()) {
                                Metadata metadata2 = new Metadata(getPresentationTimeUs(buffer.h),
                                        (MetadataEntry[]) entries.toArray(new MetadataEntry[0]));
                                this.pendingMetadata = metadata2;
                            }
                        }
                    }
                } else if (result == -5) {
                    U_2 format = (U_2) formatHolder.d;
                    // getClass() throws NullPointerException if the holder carries no format.
                    format.getClass();
                    this.subsampleOffsetUs = format.r;
                }
            }
            sentMetadata = false;
            Metadata metadata = this.pendingMetadata;
            // Sent only once playback reaches its time. Example: offset 2000, pending time 500 and
            // position 2400 give 400, which is less than 500, so it waits; at position 2500 it is
            // sent.
            if (metadata != null && metadata.presentationTimeUs <= getPresentationTimeUs(positionUs)) {
                Metadata metadata3 = this.pendingMetadata;
                Handler handler = this.handler;
                if (handler != null) {
                    // With a handler, dispatch happens later on the output looper through
                    // handleMessage with what 0.
                    handler.obtainMessage(0, metadata3).sendToTarget();
                } else {
                    dispatchMetadata(metadata3);
                }
                // Clearing the pending item lets the next pass read another sample.
                this.pendingMetadata = null;
                sentMetadata = true;
            }

            // Output ends only after input has ended and the last pending item has been sent.
            if (this.inputStreamEnded && this.pendingMetadata == null) {
                this.outputStreamEnded = true;
            }

        }
        while (sentMetadata);
    }


    /**
     * Appends the entries to decodedEntries. An entry with a wrapped format for which the
     * factory's H returns true is decoded again from its wrapped bytes, and the result is recursed
     * into to any depth. Every other entry is added as it is.
     */
    public final void decodeMetadata(Metadata metadata, ArrayList<MetadataEntry> decodedEntries) {
        for (int i = 0; i < metadata.length(); i++) {
            U_2 wrappedMetadataFormat = metadata.getEntry(i).getWrappedMetadataFormat();
            if (wrappedMetadataFormat != null && ((K5.e_2) this.decoderFactory).H(wrappedMetadataFormat)) {
                Gc.e_2 decoder = ((K5.e_2) this.decoderFactory).q(wrappedMetadataFormat);
                byte[] rawMetadata = metadata.getEntry(i).getWrappedMetadataBytes();
                // getClass() throws if an entry reports a wrapped format but returns no bytes.
                rawMetadata.getClass();
                // The renderer's single buffer is reused for the wrapped bytes, sized to fit them.
                MetadataInputBuffer inputBuffer = this.buffer;
                inputBuffer.j();
                inputBuffer.l(rawMetadata.length);
                inputBuffer.f.put(rawMetadata);
                inputBuffer.m();
                Metadata innerMetadata = decoder.b0(inputBuffer);
                // A null inner result drops the wrapping entry without adding anything.
                if (innerMetadata != null) {
                    decodeMetadata(innerMetadata, decodedEntries);
                }
            } else {
                decodedEntries.add(metadata.getEntry(i));
            }
        }
    }


    @Override
    public final boolean k() {
        return true;
    }

    /**
     * Becomes true only through t(), once input has ended and nothing is left pending.
     */
    @Override
    public final boolean j() {
        return outputStreamEnded;
    }

    /**
     * Lets each entry write its fields into a builder seeded from player.i0, then stores the
     * rebuilt value back. It calls listeners.j with 14 only when player.I() differs from player.O,
     * which it then replaces. It always calls listeners.j with 28 and the raw metadata, and
     * finishes with listeners.g().
     */
    public final void dispatchMetadata(Metadata metadata) {
        G_2 output = this.output;
        J_2 player = output.b;

        k0_2 builder = player.i0.a();
        for (int i = 0; i < metadata.length(); i++) {
            MetadataEntry wrappedEntry = metadata.getEntry(i);
            wrappedEntry.populateMediaMetadata(builder);
        }
        player.i0 = new l0_2(builder);
        l0_2 newMediaMetadata = player.I();
        boolean unchanged = newMediaMetadata.equals(player.O);
        D.e_2 listeners = player.l;
        if (!unchanged) {
            player.O = newMediaMetadata;
            listeners.j(14, new u_2(output, 22));
        }
        listeners.j(28, new u_2(metadata, 23));
        listeners.g();

    }

    /**
     * Only what 0, the code that t() sends, is expected; any other value throws
     * IllegalStateException.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        int msgWhat = msg.what;

        if (msgWhat != 0) {
            throw new IllegalStateException();
        }

        dispatchMetadata((Metadata) msg.obj);
        return true;
    }

    @Override
    public final int x(U_2 format) {
        if (((K5.e_2) decoderFactory).H(format)) {
            // Handled only when the format carries no DRM.
            return f_2.b(format.I == 0 ? 4 : 2, 0, 0);
        }
        return f_2.b(0, 0, 0);
    }
}
