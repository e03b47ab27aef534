package purchases

/** The purchases screen's tabs, in the order shown; the index is the sub-tab PurchasesLoadHandler loads. */
enum class PurchasesTab(val label: String) { ALL("All tours"), DOWNLOADS("Downloads"), TICKETS("Tickets") }

/** The filter of the tickets tab. */
enum class PurchaseFilter { ALL, UPCOMING }
