/*
 * Orders product categories so that two chosen category ids lead and all others follow.
 */
package app.explore.ui;

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductCategoryComparator<T> implements Comparator {
    // Category 9799 sorts first, then 9974, then all others
    @Override
    public final int compare(Object a, Object b) {
        ProductCategory productCategory = (ProductCategory) a;
        Integer id = productCategory.getId();
        Integer otherId = ((ProductCategory) b).getId();
        // Each id maps to a rank: 0 for 9799, 1 for 9974 and 2 for any other id, null included.
        // Example: 9974 against 4 gives 1 against 2, a negative result, so 9974 comes first; any
        // two other ids both rank 2 and compare equal.
        return ComparisonsKt.compareValues((id == null || id.intValue() != 9799) ? (id == null || id.intValue() != 9974) ? 2 : 1 : 0, (otherId == null || otherId.intValue() != 9799) ? (otherId != null && otherId.intValue() == 9974) ? 1 : 2 : 0);
    }
}
