/*
 * Picks a comparison rule by kind: 0 orders by descending Scorer score, 1 uses a ServiceCounter's
 * numeric result, and any other value uses the first selector whose values differ.
 */
package app.sort

import app.ui.ServiceCounter
import java.util.Comparator

@Suppress("UNCHECKED_CAST")
internal class MultiComparator(
    private val source: Any,
    private val kind: Int
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        when (kind) {
            // Scores a=3 and b=5 give 5 - 3 = 2, so the higher score sorts first.
            0 -> (source as Ranking.Scorer).score(b) - (source as Ranking.Scorer).score(a)
            1 -> ((source as ServiceCounter).invoke(a, b) as Number).toInt()
            else -> (source as Array<(Any?) -> Comparable<*>?>).fold(0) { acc,
                                                                selector ->
                if (acc != 0) return@fold acc
                compareValues(selector(a), selector(b))
            }
        }
}
