/*
 * Bundles an optional destination, an optional category and an interests flag into a Parcelable so
 * they can be passed between screens. Every field has a default.
 */
package app.tours2

import android.os.Parcelable
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExploreNavigationModel(
    val destination: Destinations? = null,
    val category: ProductCategory? = null,
    val fromInterests: Boolean = false
): Parcelable
