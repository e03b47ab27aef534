package purchases

class FilterSelectionMapper(private val callback: (PurchaseFilter) -> Unit) : (String) -> Unit {

    /**
     * Matching is exact and case-sensitive, so "upcoming" or " All" yields ALL.
     */
    override fun invoke(s: String) {
        // Labels other than the known ones fall back to ALL
        val filter = if (s == "All") {
            PurchaseFilter.ALL
        } else if (s == "Upcoming") {
            PurchaseFilter.UPCOMING
        } else {
            PurchaseFilter.ALL
        }
        callback(filter)
    }
}
