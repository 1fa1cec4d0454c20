/*
 * One-step coroutine body that attaches a single ExoPlayer to both the player view and the control
 * view in the activity's binding. create and invoke copy the captured activity and player into a
 * new instance and run its body with Unit. The body does not suspend and returns Unit once both
 * views are handled.
 */
package app.album;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideoPlayActivity;

import app.ui.binding.Util;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class AttachPlayerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumVideoPlayActivity activity;
    public final ExoPlayer player;

    public AttachPlayerContinuation(AlbumVideoPlayActivity albumVideoPlayActivity, ExoPlayer player, Continuation continuation) {
        super(2, continuation);
        this.activity = albumVideoPlayActivity;
        this.player = player;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored because the body uses only the captured activity and
        // player.
        return new AttachPlayerContinuation(this.activity, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AttachPlayerContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StyledPlayerView styledPlayerView;
        PlayerControlView playerControlView;
        // A null binding leaves the player view as it is instead of failing.
        Util binding = this.activity.binding;
        if (binding != null) {
            styledPlayerView = binding.playerView;
        } else {
            styledPlayerView = null;
        }
        ExoPlayer player = this.player;
        if (styledPlayerView != null) {
            styledPlayerView.setPlayer(player);
        }
        // The binding is read again here rather than reused, so the control view follows whatever
        // binding the activity holds at this moment; a null binding skips it.
        binding = this.activity.binding;
        if (binding != null) {
            playerControlView = binding.controlView;
        } else {
            playerControlView = null;
        }
        if (playerControlView != null) {
            playerControlView.setPlayer(player);
        }
        return Unit.INSTANCE;
    }
}
