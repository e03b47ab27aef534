package app.sort

/** Scores that MultiComparator orders by, higher first. */
object Ranking {
    fun interface Scorer {
        fun score(item: Any?): Int
    }
}
