/*
 * Builds the snapshot observer behind the shared transition invalidator, and starts it before
 * returning so it sees state changes from its first use.
 */
package app.animation.core

import androidx.compose.runtime.snapshots.SnapshotStateObserver

object DefaultTransitionInvalidatorFactory : Function0<SnapshotStateObserver> {
    @Override
    override operator fun invoke(): SnapshotStateObserver {
        // InvokeAction runs each change callback at once on the thread that reports the change.
        val observer = SnapshotStateObserver(InvokeAction)
        observer.start()
        return observer
    }
}
