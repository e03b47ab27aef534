/*
 * Holds a mutable count. The owner constructor argument is ignored.
 */
package app.wakelock;

public final class WakeLockState {

    public int count;

    public WakeLockState(WakeLockOwner owner) {}

    private WakeLockState() {}
}
