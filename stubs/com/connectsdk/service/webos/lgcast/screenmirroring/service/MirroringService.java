// Stand-in for the Connect SDK's LG webOS MirroringService (not served): the foreground service that mirrors the
// screen to an LG TV. There is no TV here; c (a capture failure) stops the service, which ends the mirroring.
package com.connectsdk.service.webos.lgcast.screenmirroring.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class MirroringService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void c(MirroringService service) {
        Log.e("LGCAST", "capture failed, stopping mirroring");
        service.stopSelf();
    }
}
