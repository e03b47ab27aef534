/*
 * Drains the actor's channel, consuming messages until the remaining counter reaches zero and
 * checking scope cancellation before each receive.
 */
package app.datastore

import kotlinx.coroutines.ensureActive

internal suspend fun <T> SimpleActor<T>.offerCoroutine() {
    check(remainingMessages.get() > 0)

    while (true) {
        scope.ensureActive()
        consumeMessage(channel.receive())
        if (remainingMessages.decrementAndGet() == 0) {
            break
        }
    }
}
