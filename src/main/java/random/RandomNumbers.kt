package random

import java.io.Serializable
import nativerandom.NativeRandomSource
import sdk.PlatformSdk

abstract class RandomNumbers {
    /**
     * Returns a uniformly distributed random [kotlin.Int] value.
     */
    open fun nextRawInt(): Int = nextBits(Int.SIZE_BITS)

    /**
     * Returns a random [kotlin.Int] value between [from] (inclusive) and [until] (exclusive).
     *
     * @throws IllegalArgumentException if [from] is not less than [until]
     */
    open fun nextIntInRange(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        // Overflows to a negative value when the span exceeds Int.MAX_VALUE, e.g. from = -2, until
        // = Int.MAX_VALUE.
        val bound = until - from

        // Int.MIN_VALUE here means a span of exactly 2^31, which is still a power of two.
        if (bound > 0 || bound == Int.MIN_VALUE) {
            if ((bound and -bound) == bound) { // bound is a power of 2
                // For bound 8, three random bits give 0..7 with no bias.
                return from + nextBits(bound.countTrailingZeroBits())
            } else {
                var rnd: Int
                var n: Int
                do {
                    // Shifting drops the sign bit so the remainder is never negative.
                    rnd = nextRawInt() ushr 1
                    n = rnd % bound
                } while (rnd - n + (bound - 1) < 0) // retry while rnd falls into the incomplete last block of size bound
                return from + n
            }
        }

        // Span wider than 2^31: more than half of all Int values fall in range, so few retries are
        // expected.
        while (true) {
            val rnd = nextRawInt()
            if (rnd in from until until) {
                return rnd
            }
        }
    }

    /**
     * Generates a uniformly distributed random number of the specified [bitCount] right-aligned in the resulting integer.
     *
     * The number of bits should be in the range from 0 to 32.
     * The higher bits of the result above [bitCount] are zeroed.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /** The default random number generator used when no other generator is specified. */
    public companion object Default : RandomNumbers(), Serializable {
        private val impl: PlatformRandom

        init {
            val sdkVersion = PlatformSdk.Version.sdkInt
            // Below API level 34 a thread-local java.util.Random is used
            impl =
                if (sdkVersion != null && sdkVersion < 34) {
                    ThreadLocalRandomSource()
                } else {
                    NativeRandomSource()
                }
        }

        public override fun nextBits(bitCount: Int): Int = impl.nextBits(bitCount)

        public override fun nextRawInt(): Int = impl.nextRawInt()
        public override fun nextIntInRange(from: Int, until: Int): Int = impl.nextIntInRange(from, until)
    }
}
