/*
 * Runs on wake lock timeout and, while holding the wrapper's lock monitor, force-releases a lock
 * that is still held and logs an error with its tag.
 */
package app.wakelock;

import android.util.Log;

/**
 * Represents a {@link Runnable} to be executed when a wake lock times out.
 */
public final class WakeLockReleaseTask implements Runnable {

    public final WakeLockWrapper wakeLock;

    public WakeLockReleaseTask(WakeLockWrapper wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public final void run() {
        WakeLockWrapper wl = this.wakeLock;
        synchronized (wl.lock) {
            if (wl.isHeld()) {
                Log.e("WakeLock", String.valueOf(wl.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wl.release();
                // If one release leaves the lock held, the state is set to 1 and finishRelease
                // completes the release.
                if (wl.isHeld()) {
                    wl.state = 1;
                    wl.finishRelease();
                }
            }
        }
    }
}
