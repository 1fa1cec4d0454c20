// Stand-in for the Connect SDK's LG webOS screen-mirroring service callback (an R8-merged class, not served): the
// capture callback a MirroringService hands to its capture sessions (a = kind, b = the service).
package com.connectsdk.service.webos.lgcast.screenmirroring.service;

import j7.b_2;

public final class a_2 implements b_2 {
    public final int a;
    public final MirroringService b;

    public a_2(int kind, MirroringService service) {
        this.a = kind;
        this.b = service;
    }
}
