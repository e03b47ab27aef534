package app.ui

/** A comparison of two values as a number (negative, zero, positive), as MultiComparator calls it. */
fun interface ServiceCounter {
    operator fun invoke(a: Any?, b: Any?): Number
}
