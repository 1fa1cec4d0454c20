// Stand-in for a ktor-io channel copy step (a renamed internal of an R8-merged class), used by
// app.tv.ViewVisibilityToggle's kind 1: moves as many bytes as fit from source into destination and
// returns how many; the count is negative when the session is closed for reading and the source is
// drained (the last chunk).
package channels;

import io.ktor.utils.io.Z_2;

import java.nio.ByteBuffer;

public final class ChannelCopier {
    private ChannelCopier() {
    }

    public static int copy(Z_2 session, ByteBuffer source, ByteBuffer destination) {
        int count = Math.min(source.remaining(), destination.remaining());
        for (int i = 0; i < count; i++) {
            destination.put(source.get());
        }
        boolean last = session.isClosedForRead() && !source.hasRemaining();
        return last ? -count : count;
    }
}
