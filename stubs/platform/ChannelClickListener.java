// Stand-in for Amazon WhisperLink's Android platform-initialization argument (renamed; not served): the app context
// the platform runs in.
package platform;

import android.content.Context;

public class ChannelClickListener implements PrefetchRequest {
    public final Context context;

    public ChannelClickListener(Context context) {
        this.context = context;
    }
}
