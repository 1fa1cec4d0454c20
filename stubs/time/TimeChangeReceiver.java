// Stand-in for Amazon WhisperLink's time change receiver (renamed; not served; kind 0 is the platform's): notes when
// the clock or time zone was last changed.
package time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.AdErrorFactory;

public class TimeChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public volatile long lastChange;

    public TimeChangeReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lastChange = System.currentTimeMillis();
        AdErrorFactory.info("TimeChangeReceiver", "Time changed: " + intent.getAction(), null);
    }
}
