/*
 * Hands its stored response to onClick on every invocation.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

class ProductClickAction(
    val onClick: (ProductResponse) -> Unit,
    val response: ProductResponse
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(response)
    }
}
