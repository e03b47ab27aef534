package payments.cards

import kotlinx.coroutines.flow.Flow

/**
 * Source of account range data.
 */
interface AccountRangeSource {
    /**
     * Queries account range data. Returns null if no account range data can be found.
     */
    suspend fun queryAccountRanges(
        request: AccountRangeRequest
    ): List<AccountRange>?

    suspend fun findAccountRange(
        request: AccountRangeRequest
    ): AccountRange? {
        // Returns the first match in list order. Returns null when the query returns null or
        // nothing matches.
        return queryAccountRanges(request)?.firstOrNull { braintreeRange ->
            braintreeRange.range.matches(request)
        }
    }

    /**
     * Emits whether this source is ready.
     */
    val isReady: Flow<Boolean>
}
