// Stand-in for Amazon WhisperLink's mDNS explorer (renamed; not served): the explorer the plugin resolver always
// lists under "mdns"; discovery itself runs in the J1 JmDNS stand-ins.
package mdns;

import android.content.Context;

public class MdnsChannel {
    public final Context context;

    public MdnsChannel(Context context) {
        this.context = context;
    }
}
