package app.album;

import android.database.Cursor;

import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rb.I_2;
import rb.J_2;
import rb.N_2;

/**
 * Coroutine body that starts reading the cursor into videos within the caller's scope and keeps
 * the resulting job on the activity.
 */
public final class AlbumLoadContinuation extends U9.i_2 implements Function2 {
    public Object scope;
    public final AlbumVideosActivity activity;
    public final Cursor cursor;
    public final ArrayList videos;

    public AlbumLoadContinuation(AlbumVideosActivity albumVideosActivity, Cursor cursor, ArrayList arrayList, S9.c_2 continuation) {
        super(2, continuation);
        this.activity = albumVideosActivity;
        this.cursor = cursor;
        this.videos = arrayList;
    }

    @Override
    public final S9.c_2 create(Object obj, S9.c_2 continuation) {
        AlbumLoadContinuation albumLoadContinuation = new AlbumLoadContinuation(this.activity, this.cursor, this.videos, continuation);
        // invokeSuspend casts scope to I_2, so instances must come from create; a directly
        // constructed one passes null.
        albumLoadContinuation.scope = obj;
        return albumLoadContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumLoadContinuation) create((I_2) obj, (S9.c_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T9.a_2 suspended = T9.a_2.COROUTINE_SUSPENDED;
        N_2 job;
        J_2.m0(obj);
        // The job is stored so the activity keeps a handle on it; any earlier job in that field is
        // overwritten.
        job = Gc.e_2.L((I_2) this.scope, new VideoCursorReader(this.cursor, this.videos, null));
        this.activity.job = job;
        return Unit.a;
    }
}
