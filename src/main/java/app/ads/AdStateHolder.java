package app.ads;

import androidx.lifecycle.I_2;

public abstract class AdStateHolder {

    /**
     * Shared banner state. BannerAdListener posts FALSE here when a banner fails to load.
     */
    public static final I_2 adLiveData = new I_2();

    static {
        new I_2();
    }
}
