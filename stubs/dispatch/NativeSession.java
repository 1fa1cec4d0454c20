// Stand-in for the listener type ExoPlayer's video renderer event dispatcher holds (a renamed internal); only the
// player's component listener (core.ComponentListener) is one.
package dispatch;

public interface NativeSession {
}
