/*
 * Turns a per-category function into an index lookup over items, and an index outside items
 * throws.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory

class CategoryItemKeyMapper(
    val keyFunction: (ProductCategory) -> Any?,
    val items: List<ProductCategory>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyFunction(item)
    }
}
