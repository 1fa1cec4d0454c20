/*
 * Serves several playback and ad-tooling callbacks from one class, mostly with fixed answers or
 * empty bodies. Codec count and codec info are passed straight through to MediaCodecList. The
 * stream parser reads only the first line and parses it as an xs:dateTime. The config callback
 * stores each configuration item and its network configs through i_2, then runs the i_2 callbacks.
 * load records a start time on PlaybackClock once, and get returns a value chosen by the kind
 * field that each constructor sets.
 */
package ad.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;

import app.core.Callback;
import app.core.DelegatingHolder;

import codec.CodecFilter;
import codec.LoadRequest;
import codec.SecureDecoderCheck;

import com.google.android.ads.mediationtestsuite.dataobjects.ConfigResponse;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.utils.i_2;

import connection.ConnectionTypeMapper;
import providers.DataLoader;
import defaults.DefaultValue;
import com.google.android.exoplayer2.source.SequenceableLoader;
import logging.EventListener;
import com.google.android.exoplayer2.upstream.Loader.Loadable;
import tracking.TrackerConfig;
import upstream.CodecInfoSource;
import upstream.ParametersProvider;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import java.io.InputStream;
import util.PlaybackClock;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** Codec list access and assorted callback implementations; {@link #get()} depends on {@link #kind}. */
public final class MediaCapabilities implements CodecFilter, DataLoader, SecureDecoderCheck, EventListener, Loadable, ParsingLoadable.Parser, CodecInfoSource, ParametersProvider {
    public int kind;

    public static DelegatingHolder holderOf(SequenceableLoader... elements) {
        // The elements array and the constant 4 are handed unchanged to DelegatingHolder.
        return new DelegatingHolder(elements, 4);
    }

    @Override
    public final void onLoadStarted(LoadRequest request) {}

    @Override
    public final boolean isSecureDecoder(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public final boolean supportsSecureAvc(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // The string literals are the receivers, so null arguments give false instead of throwing;
        // only the pair "secure-playback" and "video/avc" gives true.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public final boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public final String getEventType() {
        return "launch";
    }

    @Override
    public final HashMap getParameters() {
        // A new empty map on each call, so callers never share or see each other's changes.
        return new HashMap();
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public final Object parse(Uri uri, InputStream inputStream) throws IOException {
        // Only the first line of the stream is read and parsed; anything after it is ignored.
        return Util.parseXsDateTime(new BufferedReader(new InputStreamReader(inputStream)).readLine());
    }

    @Override
    public final void maybeThrowError() {}

    @Override
    public final void cancelLoad() {}

    @Override
    public final void onConfigLoaded(Object response) {
        ConfigResponse configResponse = (ConfigResponse) response;
        // The response list is copied first and the loop runs over that copy.
        ArrayList list = new ArrayList(configResponse.a());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ConfigurationItem configurationItem = (ConfigurationItem) it.next();
            i_2.a.put(configurationItem.c(), configurationItem);
            Iterator it2 = configurationItem.g().iterator();
            while (it2.hasNext()) {
                NetworkConfig networkConfig = (NetworkConfig) it2.next();
                i_2.b.put(networkConfig.l(), networkConfig);
            }
        }
        // The callbacks run only after every item and network config has been stored.
        Iterator it3 = i_2.c.iterator();
        while (it3.hasNext()) {
            ((Callback) it3.next()).call();
        }
    }

    @Override
    public final void load() throws IOException {
        // The outer lock lets only one caller at a time check and set the start time, so the clock
        // is read and stored at most once; later calls return at the started check.
        synchronized (PlaybackClock.lock) {
            Object monitor = PlaybackClock.monitor;
            synchronized (monitor) {
                if (PlaybackClock.started) {
                    return;
                }
            }
            // The clock is read while the monitor is not held, but still under the outer lock.
            long now = PlaybackClock.now();
            synchronized (monitor) {
                PlaybackClock.startTime = now;
                PlaybackClock.started = true;
            }
        }
    }

    @Override
    public final Object get() {
        // The constructors shown set kind to 22, 24, 28, 0, 1, 4, 5 or 7 to 10, all of which reach
        // the default branch; only a direct kind of 19 or 20 picks another one.
        switch (this.kind) {
            case 19:
                return "com.google.android.datatransport.events";
            case 20:
                return TrackerConfig.defaultConfig;
            default:
                return new DefaultValue(0);
        }
    }

    public MediaCapabilities(int i) {
        this.kind = i;
    }

    public MediaCapabilities() {
        this(22);
    }

    /**
     * For example (9, 5) keeps kind 9, while (6, 5) becomes 0; the second argument is never read.
     */
    public MediaCapabilities(int kind, int unused) {
        // kinds other than 1, 4, 5 and 7 to 10 fall back to 0
        this(kind == 1 || kind == 4 || kind == 5 || (kind >= 7 && kind <= 10) ? kind : 0);
    }

    public MediaCapabilities(ConnectionTypeMapper mapper) {
        this(28);
    }

    public MediaCapabilities(Object source) {
        this(24);
    }
}
