/*
 * A single callback object whose behaviour is chosen by kind. Its state field holds what that kind
 * works on, such as a Stack of rope pieces, a CopyOnWriteArrayList of listener entries, a
 * side-sheet behaviour, a task dispatcher, an ad holder or a settings loader. Most instance
 * methods cast state to the type they need, so each may only be called on an instance built with
 * the matching constructor. Static helpers encode a ten-limb field element as 32 bytes and read
 * little-endian integers. The settings continuation fetches remote settings, caches them to a
 * file, records the instance id and publishes the parsed result through shared atomic references
 * and task sources.
 */
package app.media;

import adcache.AdCache;

import adload.AdLoadListener;
import adload.AdRequest;

import adtypes.LoadedAd;

import app.ads.AppOpenAdHolder;

import app.background.TaskDispatcher;

import bytes.ByteSequence;
import bytes.StringUtils;

import config.SettingsLoader;

import crashlytics.CrashlyticsLogger;
import crashlytics.SettingsJsonTransform;

import dispatch.ListenerEntry;

import ecc.FieldElement;

import events.EventHandler;

import executors.ExecutorProvider;

import hooks.Hook;

import ioutil.CloseUtils;

import limbs.LimbFieldElement;

import R.TaskRunnable;

import playback.PlaybackClock;
import playback.TutorialPage;

import pools.FixedPool;

import rewards.RewardedAdWrapper;

import settings.SettingsRequest;

import settingsdata.AppRequestData;
import settingsdata.FeatureFlags;
import settingsdata.SettingsData;

import settingsio.SettingsCache;
import settingsio.SettingsParser;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.pelvalix.mirroring.cast.tv.casttotv.server.MyServerClass;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

// Shared callback; the behaviour of several members depends on {@code kind}.
public final class MultiHandler implements TutorialPage, Hook, Continuation, SuccessContinuation, OnUserEarnedRewardListener, AdLoadListener, fi.iki.elonen.p_2, org.java_websocket.client.a_2 {
    /**
     * Read by handleResult and onUserEarnedReward, and used by the (int, int) constructor to
     * choose which container to create.
     */
    public int kind;

    public Object state;

    /**
     * The argument is ignored: this always builds kind 14, whose Stack is what pushRope works on.
     */
    public MultiHandler(int i) {
        this(14, 0);
    }

    public MultiHandler(MyServerClass myServerClass) {
        this(myServerClass, 12);
    }

    public MultiHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 3);
    }

    public MultiHandler(SideSheetBehavior sideSheetBehavior) {
        // getAvailableSpace and getMaxSize read this state.
        this.kind = 4;
        this.state = sideSheetBehavior;
    }

    public MultiHandler(Object obj, int i) {
        this.kind = i;
        this.state = obj;
    }

    public MultiHandler() {
        this.kind = 1;
        this.state = new FixedPool(5);
    }

    public MultiHandler(int i, int i2) {
        this.kind = i;
        // Kind 13 gets an ArrayList and 14 a Stack, while 15 leaves state null. Every other kind
        // gets a CopyOnWriteArrayList, as removeListener expects.
        switch (i) {
            case 13:
                this.state = new ArrayList();
                break;
            case 14:
                this.state = new Stack();
                break;
            case 15:
                break;
            default:
                this.state = new CopyOnWriteArrayList();
                break;
        }
    }

    /**
     * Limbs alternate 26 and 25 bits, so the value is reduced modulo 2^255 - 19 before being
     * packed into 32 little-endian bytes.
     */
    public static byte[] toBytes(FieldElement element) {
        int[] iArr = ((LimbFieldElement) element).limbs;
        int i = iArr[0];
        int i1 = iArr[1];
        int i2 = iArr[2];
        int i3 = iArr[3];
        int i4 = iArr[4];
        int i5 = iArr[5];
        int i6 = iArr[6];
        int i7 = iArr[7];
        int i8 = iArr[8];
        int i9 = iArr[9];
        // Carries run from limb 0 through limb 9 without being stored, and adding 2^24 to 19*limb9
        // rounds the top carry. The result is the quotient q, and q*19 is added back into limb 0
        // because 2^255 leaves 19 modulo 2^255 - 19.
        int i10 = (i9 + (i8 + (i7 + (i6 + (i5
                + (i4 + (i3 + (i2 + (i1 + (i + (i9 * 19 + 16777216 >> 25) >> 26) >> 25) >> 26) >> 25) >> 26) >> 25)
                >> 26) >> 25) >> 26) >> 25) * 19 + i;
        // The carries are then applied for real, limb by limb, so each limb ends non-negative and
        // within its 26- or 25-bit width.
        int i11 = i10 >> 26;
        int i12 = i1 + i11;
        int i13 = i10 - (i11 << 26);
        int i14 = i12 >> 25;
        int i15 = i2 + i14;
        int i16 = i12 - (i14 << 25);
        int i17 = i15 >> 26;
        int i18 = i3 + i17;
        int i19 = i15 - (i17 << 26);
        int i20 = i18 >> 25;
        int i21 = i4 + i20;
        int i22 = i18 - (i20 << 25);
        int i23 = i21 >> 26;
        int i24 = i5 + i23;
        int i25 = i21 - (i23 << 26);
        int i26 = i24 >> 25;
        int i27 = i6 + i26;
        int i28 = i24 - (i26 << 25);
        int i29 = i27 >> 26;
        int i30 = i7 + i29;
        int i31 = i27 - (i29 << 26);
        int i32 = i30 >> 25;
        int i33 = i8 + i32;
        int i34 = i30 - (i32 << 25);
        int i35 = i33 >> 26;
        int i36 = i9 + i35;
        int i37 = i33 - (i35 << 26);
        // The carry out of limb 9 is dropped, which subtracts q*2^255 and completes the reduction.
        int i38 = i36 - (i36 >> 25 << 25);
        // Limbs start at bits 0, 26, 51, 77, 102, 128, 153, 179, 204 and 230. A byte that
        // straddles two limbs ORs them: byte 3 holds bits 24-25 of limb 0 plus the low six bits of
        // limb 1 shifted up by 2.
        return new byte[]{(byte) i13, (byte) (i13 >> 8), (byte) (i13 >> 16), (byte) ((i13 >> 24) | (i16 << 2)), (byte) (i16 >> 6), (byte) (i16 >> 14), (byte) ((i16 >> 22) | (i19 << 3)), (byte) (i19 >> 5), (byte) (i19 >> 13), (byte) ((i19 >> 21) | (i22 << 5)), (byte) (i22 >> 3), (byte) (i22 >> 11), (byte) ((i22 >> 19) | (i25 << 6)), (byte) (i25 >> 2), (byte) (i25 >> 10), (byte) (i25 >> 18), (byte) i28, (byte) (i28 >> 8), (byte) (i28 >> 16), (byte) ((i28 >> 24) | (i31 << 1)), (byte) (i31 >> 7), (byte) (i31 >> 15), (byte) ((i31 >> 23) | (i34 << 3)), (byte) (i34 >> 5), (byte) (i34 >> 13), (byte) ((i34 >> 21) | (i37 << 4)), (byte) (i37 >> 4), (byte) (i37 >> 12), (byte) ((i37 >> 20) | (i38 << 6)), (byte) (i38 >> 2), (byte) (i38 >> 10), (byte) (i38 >> 18)};
    }

    public static int readInt24(int i, byte[] bArr) {
        // This reads bytes i to i+2 little-endian and unsigned, so 01 02 03 gives 0x030201.
        return ((bArr[i + 2] & 255) << 16) | (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8);
    }

    public static long readUInt32(int i, byte[] bArr) {
        // The OR runs in int, so a top byte of 0x80 or more goes negative and sign-extends into
        // the long. The mask restores the unsigned value: FF FF FF FF gives 4294967295, not -1.
        long j = (bArr[i + 3] << 24) | (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8) | ((bArr[i + 2] & 255) << 16);
        return j & 4294967295L;
    }

    /**
     * Keeps the rope stack ordered by size buckets from minLengths. Unbalanced concatenation nodes
     * are split and their halves inserted left before right, and any other unbalanced type is
     * rejected.
     */
    public final void pushRope(ByteSequence byteSequence) {
        if (byteSequence.isBalanced()) {
            int size = byteSequence.size();
            int[] iArr = StringUtils.minLengths;
            int binarySearch = Arrays.binarySearch(iArr, size);
            if (binarySearch < 0) {
                // A miss returns -(insertion point) - 1, and this turns it into the last bucket
                // whose minimum is at most size. A size between entries 3 and 4 returns -5, which
                // becomes 3.
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int i = iArr[binarySearch + 1];
            // If the stack is empty or its top is at least the next bucket's minimum, the piece is
            // stacked without merging.
            if (((Stack) this.state).isEmpty() || ((ByteSequence) ((Stack) this.state).peek()).size() >= i) {
                ((Stack) this.state).push(byteSequence);
                return;
            }
            int i2 = iArr[binarySearch];
            ByteSequence byteSequence3 = (ByteSequence) ((Stack) this.state).pop();
            // Entries smaller than the piece's own bucket minimum are merged first. Older pieces
            // always go on the left, which keeps byte order.
            while (!((Stack) this.state).isEmpty() && ((ByteSequence) ((Stack) this.state).peek()).size() < i2) {
                ByteSequence byteSequence4 = (ByteSequence) ((Stack) this.state).pop();
                byteSequence3 = new StringUtils(byteSequence4, byteSequence3);
            }
            StringUtils strByteSequence = new StringUtils(byteSequence3, byteSequence);
            while (true) {
                if (((Stack) this.state).isEmpty()) {
                    break;
                }
                int size2 = strByteSequence.totalSize;
                int[] iArr2 = StringUtils.minLengths;
                int binarySearch2 = Arrays.binarySearch(iArr2, size2);
                if (binarySearch2 < 0) {
                    binarySearch2 = (-(binarySearch2 + 1)) - 1;
                }
                int i3 = iArr2[binarySearch2 + 1];
                // The merged piece keeps absorbing entries below it while they are smaller than
                // the next bucket for its total size, and is then pushed.
                if (((ByteSequence) ((Stack) this.state).peek()).size() >= i3) {
                    break;
                } else {
                    strByteSequence = new StringUtils((ByteSequence) ((Stack) this.state).pop(), strByteSequence);
                }
            }
            ((Stack) this.state).push(strByteSequence);
            return;
        }
        if (byteSequence instanceof StringUtils) {
            StringUtils strByteSequence2 = (StringUtils) byteSequence;
            pushRope(strByteSequence2.left);
            pushRope(strByteSequence2.right);
        } else {
            String valueOf = String.valueOf(byteSequence.getClass());
            String message = app.util.StringUtils.concat(new StringBuilder(valueOf.length() + 49), "Has a new type of ByteString been created? Found ", valueOf);
            throw new IllegalArgumentException(message);
        }
    }

    public final int getAvailableSpace() {
        // The result is clamped at zero: m 100, l 30 and n 80 give 0 rather than -10.
        return Math.max(0, getMaxSize() - ((SideSheetBehavior) this.state).l - ((SideSheetBehavior) this.state).n);
    }

    public final int getMaxSize() {
        return ((SideSheetBehavior) this.state).m;
    }

    public final void updatePosition() {
        AppUtils source = (AppUtils) this.state;
        long offsetMs;
        // The flag and the offset are read together under the lock. An uninitialized clock yields
        // the unset marker.
        synchronized (PlaybackClock.lock) {
            offsetMs = PlaybackClock.initialized ? PlaybackClock.offsetMs : -9223372036854775807L;
        }
        source.clockOffsetMs = offsetMs;
        source.update(true);
    }

    public final void removeListener(EventHandler handler) {
        // The copy-on-write iterator walks a snapshot, so removing during the loop cannot throw
        // ConcurrentModificationException. Every entry holding this exact listener (==) is
        // removed, duplicates included.
        Iterator<ListenerEntry> it = ((CopyOnWriteArrayList) this.state).iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            if (next.listener == handler) {
                // The flag is set before removal so a holder of the entry can see it is gone even
                // while walking an older snapshot.
                next.removed = true;
                ((CopyOnWriteArrayList) this.state).remove(next);
            }
        }
    }

    public final void handleResult(Task task) {
        // Kind 6 ignores the task, and every other kind copies its outcome to the dispatcher's
        // completion source. setResult and setException throw if that source is already complete.
        switch (this.kind) {
            case 6:
                break;
            default:
                if (task.isSuccessful()) {
                    ((TaskCompletionSource) ((TaskDispatcher) this.state).completion).setResult(task.getResult());
                } else {
                    ((TaskCompletionSource) ((TaskDispatcher) this.state).completion).setException(task.getException());
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        ((Map) ((AdCache) ((TaskRunnable) this.state).target).ads).put(((AdRequest) ((TaskRunnable) this.state).request).key, (LoadedAd) ((TaskRunnable) this.state).loadedAd);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 9 expects a TaskRunnable whose target gets flagged. Every other kind expects a
        // RewardedAdWrapper and notifies its listener.
        switch (this.kind) {
            case 9:
                ((AppOpenAdHolder) ((TaskRunnable) this.state).target).rewardEarned = true;
                break;
            default:
                ((RewardedAdWrapper) this.state).listener.onUserEarnedReward();
                break;
        }
    }

    @Override
    public final Object then(Task task) {
        // Both branches delegate to handleResult, which does nothing for kind 6, and both return
        // null.
        switch (this.kind) {
            case 6:
                handleResult(task);
                return null;
            default:
                handleResult(task);
                return null;
        }
    }

    @Override
    public final Task then(Object o) throws JSONException {
        SettingsLoader loader = (SettingsLoader) this.state;
        SettingsRequest settingsCall = (SettingsRequest) loader.settingsCall;
        AppRequestData requestData = (AppRequestData) loader.requestData;
        FileWriter writer = null;
        JSONObject object;
        try {
            HashMap map = SettingsRequest.buildQueryParams(requestData);
            SettingsRequest request = settingsCall.withParams(map);
            SettingsRequest.applyHeaders(request, requestData);
            ((CrashlyticsLogger) settingsCall.logger).debug("Requesting settings from " + (String) settingsCall.url);
            ((CrashlyticsLogger) settingsCall.logger).verbose("Settings query params were: " + map);
            object = settingsCall.parseResponse(request.execute());
        } catch (IOException e) {
            // A failed request is logged only if the logger allows level 6 (Android's ERROR). It
            // yields a null object, so nothing is cached or published, yet a completed task is
            // still returned.
            if (((CrashlyticsLogger) settingsCall.logger).canLog(6)) {
                Log.e("FirebaseCrashlytics", "Settings request failed.", e);
            }
            object = null;
        }
        if (object != null) {
            SettingsParser parser = (SettingsParser) ((SettingsLoader) this.state).parser;
            // A settings_version of 3 selects SettingsJsonTransform and any other value selects
            // ExecutorProvider. A missing key makes getInt throw JSONException out of this method.
            SettingsData settingsData = (object.getInt("settings_version") != 3 ? new ExecutorProvider(3) : new SettingsJsonTransform(3))
                    .parse((SettingsJsonTransform) parser.clock, object);
            SettingsCache cache = (SettingsCache) ((SettingsLoader) this.state).cache;
            long expiresAt = settingsData.expiresAtMillis;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            try {
                // The expiry computed by the parser is stored in the JSON before writing, so the
                // cache file carries it.
                object.put("expires_at", expiresAt);
                writer = new FileWriter((File) cache.file);
                writer.write(object.toString());
                writer.flush();
            } catch (Exception e) {
                // Cache write failures are logged, not thrown, and loading continues.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                CloseUtils.closeQuietly(writer, "Failed to close settings writer.");
            }
            SettingsLoader.logSettings("Loaded settings: ", object);
            SettingsLoader current = (SettingsLoader) this.state;
            String instanceId = (String) ((AppRequestData) current.requestData).instanceId;
            SharedPreferences.Editor editor = ((Context) current.context)
                    .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            // The instance id goes into the Crashlytics preferences, and apply writes
            // asynchronously.
            editor.putString("existing_instance_identifier", instanceId);
            editor.apply();
            ((AtomicReference) ((SettingsLoader) this.state).settings).set(settingsData);
            TaskCompletionSource source = (TaskCompletionSource) ((AtomicReference) ((SettingsLoader) this.state).settingsTask).get();
            FeatureFlags features = settingsData.features;
            // Completes the current settings task; trySetResult does nothing if it is already
            // complete.
            source.trySetResult(features);
            TaskCompletionSource source1 = new TaskCompletionSource<>();
            // Swaps in a fresh, already-completed source holding the same features, so later
            // readers of settingsTask get the newest settings at once.
            source1.trySetResult(features);
            ((AtomicReference) ((SettingsLoader) this.state).settingsTask).set(source1);
        }
        return Tasks.forResult(null);
    }
}
