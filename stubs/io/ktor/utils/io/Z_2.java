// Stand-in for a ktor-io read session (a renamed internal of an R8-merged class), used by
// app.tv.ViewVisibilityToggle's kind 1 with channels.ChannelCopier: whether the channel is closed for
// reading once its buffered bytes are taken.
package io.ktor.utils.io;

public interface Z_2 {
    boolean isClosedForRead();
}
