/*
 * Coroutine body that starts a background read of video rows and hands the resulting job to the
 * activity. create copies the captured activity, cursor and list into a new instance bound to the
 * given continuation and stores the scope object. invoke builds that copy and runs invokeSuspend
 * on it with Unit. The body never suspends: it launches a child job that fills the list from the
 * cursor, passes that Job to the activity and returns while the read may still be running.
 */
package app.album;

import android.database.Cursor;

import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class AlbumLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this field. invokeSuspend casts it to CoroutineScope and launches into it,
     * so an instance must come from create before its body runs.
     */
    public Object scope;
    public final AlbumVideosActivity activity;
    public final Cursor cursor;
    public final ArrayList videos;

    public AlbumLoadContinuation(AlbumVideosActivity albumVideosActivity, Cursor cursor, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.activity = albumVideosActivity;
        this.cursor = cursor;
        this.videos = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AlbumLoadContinuation albumLoadContinuation = new AlbumLoadContinuation(this.activity, this.cursor, this.videos, continuation);
        albumLoadContinuation.scope = obj;
        return albumLoadContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Job job;
        // Rethrows when the resumed value carries a failure, so a failed resumption never starts
        // the read.
        ResultKt.throwOnFailure(obj);
        // The read runs as a separate child of the scope with no extra context. This body does not
        // wait for it to finish.
        job = BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> VideoCursorReaderKt.readVideos(this.cursor, this.videos, continuation));
        // The Job is handed over right after launch, so the activity can hold it while the read is
        // already under way.
        this.activity.setDownloadJob(job);
        return Unit.INSTANCE;
    }
}
