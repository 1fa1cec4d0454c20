// Stand-in for a library-internal wrapper (renamed into media/) around a merged holder.
package media;

import android.support.v4.media.session.l_2;

public final class MediaSessionWrapper {
    public final l_2 session;

    public MediaSessionWrapper(l_2 session) {
        this.session = session;
    }
}
