/*
 * Value wrapper over an int array, compared and hashed by contents rather than by reference.
 */
package snake

import kotlin.math.min

class Snake(val coords: IntArray) {
    companion object {
        @JvmStatic
        fun minDimension(coords: IntArray): Int {
            // The smaller of the two spans, e.g. coords [0,0,5,3,…] gives min(3−0, 5−0) = 3.
            return min(coords[3] - coords[1], coords[2] - coords[0])
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is Snake && coords.contentEquals(other.coords)
    }

    override fun hashCode():Int = coords.contentHashCode()

    override fun toString(): String =
            "Snake(${coords[0]},${coords[1]},${coords[2]},${coords[3]},${coords[4] != 0})"
}
