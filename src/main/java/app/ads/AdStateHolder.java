/*
 * Holds one shared LiveData flag, which banner listeners set to false when a banner fails to load.
 */
package app.ads;

import androidx.lifecycle.MutableLiveData;

public abstract class AdStateHolder {

    public static final MutableLiveData<Boolean> adLiveData = new MutableLiveData<>();

    static {
        new MutableLiveData<Boolean>();
    }
}
