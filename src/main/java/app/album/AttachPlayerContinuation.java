package app.album;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideoPlayActivity;

import app.ui.binding.Util;

import g4.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rb.I_2;
import rb.J_2;

/**
 * Coroutine body that attaches the same player to both the player view and the control view.
 */
public final class AttachPlayerContinuation extends U9.i_2 implements Function2 {
    public final AlbumVideoPlayActivity activity;
    public final v_2 player;

    public AttachPlayerContinuation(AlbumVideoPlayActivity albumVideoPlayActivity, v_2 player, S9.c_2 continuation) {
        super(2, continuation);
        this.activity = albumVideoPlayActivity;
        this.player = player;
    }

    @Override
    public final S9.c_2 create(Object obj, S9.c_2 continuation) {
        return new AttachPlayerContinuation(this.activity, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it with Unit; there is no suspension point,
        // so it always completes in one step.
        return ((AttachPlayerContinuation) create((I_2) obj, (S9.c_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T9.a_2 suspended = T9.a_2.COROUTINE_SUSPENDED;
        J_2.m0(obj);
        StyledPlayerView styledPlayerView;
        PlayerControlView playerControlView;
        Util binding = this.activity.binding;
        if (binding != null) {
            styledPlayerView = binding.playerView;
        } else {
            styledPlayerView = null;
        }
        v_2 player = this.player;
        if (styledPlayerView != null) {
            styledPlayerView.setPlayer(player);
        }
        // binding is read again before the second view, so that view is skipped if binding became
        // null.
        binding = this.activity.binding;
        if (binding != null) {
            playerControlView = binding.controlView;
        } else {
            playerControlView = null;
        }
        if (playerControlView != null) {
            playerControlView.setPlayer(player);
        }
        return Unit.a;
    }
}
