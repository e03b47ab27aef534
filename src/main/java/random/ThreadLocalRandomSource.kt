/*
 * Gives PlatformRandom whatever java.util.Random randomHolder.get() returns on each call.
 */
package random

import java.util.Random

class ThreadLocalRandomSource: PlatformRandom() {
    private val randomHolder = ThreadLocalRandomHolder()

    override fun getRandom(): Random = randomHolder.get()
}
