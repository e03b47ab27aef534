/*
 * Backs RandomSource with the calling thread's ThreadLocalRandom, fetched anew on each call, not
 * stored.
 */
package random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

class ThreadLocalRandomSource :RandomSource()
{
	override fun defaultRandom():Random
	{
		return ThreadLocalRandom.current()
	}
	
	override fun nextInt(from:Int,until:Int):Int
	{
		return ThreadLocalRandom.current().nextInt(from,until)
	}
}
