// Stand-in for ExoPlayer's ExoPlayerImpl.ComponentListener (a renamed internal): the player-side listener of the
// renderers' events.
package core;

import dispatch.NativeSession;

public class ComponentListener implements NativeSession {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
