/*
 * Looks up the account range for one request and hands the result to the service.
 */
package payments.cards

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryAccountRangeCoroutine(
    private val request: AccountRangeRequest,
    private val service: CardAccountRangeService
) {
    suspend operator fun invoke() {
        // Only query the repository when the request has a bin range
        val accountRange =
            if (request.binRange != null) {
                service.accountRangeRepository.getAccountRange(request)
            } else {
                null
            }
        // The service's fields are written on Dispatchers.Main, and a null result still replaces
        // the current range and is added to the cache.
        withContext(Dispatchers.Main) {
            service.accountRange = accountRange
            service.cache.add(accountRange)
        }
    }
}
