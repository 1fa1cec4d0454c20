/*
 * Clears the owner's isErrorShown flag two seconds after the timer is started. The tick interval
 * equals the total time, and onTick is left empty.
 */
package app.prefs;

import android.os.CountDownTimer;

import platform.ErrorCooldownGuard;

public final class ExpiryTimer extends CountDownTimer {
    public final ErrorCooldownGuard owner;

    public ExpiryTimer(ErrorCooldownGuard errorCooldownGuard) {
        super(2000L, 2000L);
        this.owner = errorCooldownGuard;
    }

    @Override
    public final void onFinish() {
        // The flag is cleared only if the timer runs to the end; cancelling the timer leaves the
        // flag set.
        this.owner.isErrorShown = false;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
