/*
 * Lets initialization code read and update the data under a shared mutex until the store is marked
 * initialized, after which updates throw. An update applies the transform to the current value and
 * returns the resulting current value.
 */
package app.datastore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Provides access to the current data prior to initialization completing. */
class ReadAndInitApi<T>(
    private val mutex: Mutex,
    private val initialized: Ref.BooleanRef,
    private val ref: Ref.ObjectRef<T>,
    private val store: SingleProcessDataStore<T>
) : DataStoreApi<T> {

    override suspend fun updateData(transform: UpdateTransform<T>): T =
        mutex.withLock {
            if (initialized.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is" +
                        " complete."
                )
            }
            val newData = transform(ref.element)
            // Equality uses equals, so a transform returning an equal value skips the write
            // entirely.
            if (newData != ref.element) {
                // Writing before assigning ref means a failed write leaves the cached value
                // unchanged.
                store.writeData(newData)
                ref.element = newData
            }
            ref.element
        }
}
