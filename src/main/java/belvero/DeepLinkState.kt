/*
 * Holds a loading flag and an optional Stripe response; withLoading returns a new state that
 * changes only the flag.
 */
package belvero

import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.stripe.StripeResponse

data class DeepLinkState(
    val loading: Boolean = false,
    val paymentValidation: StripeResponse? = null
) {
    /**
     * Carries paymentValidation over unchanged, so toggling loading never drops a received
     * response.
     */
    fun withLoading(loading: Boolean): DeepLinkState {
        return DeepLinkState(
            loading = loading,
            paymentValidation = paymentValidation
        )
    }
}
