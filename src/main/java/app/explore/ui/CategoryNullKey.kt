/*
 * A category function that returns null for every input.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory

object CategoryNullKey : (ProductCategory) -> Any? {
    override fun invoke(item: ProductCategory): Any? = null
}
