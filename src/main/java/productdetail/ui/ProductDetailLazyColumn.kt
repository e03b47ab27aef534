/*
 * Builds the product detail list as a lazy list content block, adding sections and spacers in a
 * fixed order. The gallery, title, languages, buy button, trip summary, description and author are
 * always added. The category row and the included, important-info, know-before-book and
 * know-before-go sections are added only when their data is present. One Ref.BooleanRef,
 * expandedFlag, is passed to every info section. Its value at the moment invoke runs decides which
 * extra spacers are added. The flag is a plain field, not Compose state, so changing it does not
 * by itself rebuild the list.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.material3.BottomSheetScaffoldState
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import app.explore.composables.ImageSwiperSection
import app.explore.composables.OpeningHourSection
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import app.state.ProductDetailState

class ProductDetailLazyColumn(
    private val product: ProductDetailsResponseItem?,
    private val includedItems: List<String>,
    private val excludedItems: List<String>,
    private val mandatoryItems: String,
    private val expandedFlag: Ref.BooleanRef,
    private val importantInfo: List<OpeningHourSection>,
    private val knowBeforeBook: List<OpeningHourSection>,
    private val knowBeforeGo: List<OpeningHourSection>,
    private val galleryImages: List<String>,
    private val appContext: Context,
    private val productId: String,
    private val productName: String,
    private val rating: String,
    private val ratingCount: Int,
    private val languages: List<String>,
    private val price: String,
    private val uiState: ProductDetailState,
    private val scope: CoroutineScope,
    private val bottomSheetOpen: MutableState<Boolean>,
    private val sheetState: BottomSheetScaffoldState,
    private val descriptionExpanded: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    /**
     * Each item call adds one entry, whose content composes later and lazily. The if checks below
     * run once per invoke.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {
            // Swipes in the gallery are handled by SwipeImagesAction, which receives the context,
            // product id and name.
            ImageSwiperSection(galleryImages, SwipeImagesAction(appContext, productId, productName))
        }
        LazyColumn.item(content = ProductDetailComposables.largeSpacerComposable)
        // Each section constructor returns a function that is applied to the item scope through
        // (this).
        LazyColumn.item { ProductTitleSection(product)(this) }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable)

        // The category row is only shown when the first category has a name
        if (product?.categories?.firstOrNull()?.name != null) {
            // The rating and its count are passed in separately; they are not read from product.
            LazyColumn.item { ProductCategorySection(rating, ratingCount, product)(this) }
        }

        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable2)
        LazyColumn.item { ProductImagesSection(languages)(this) }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable3)
        LazyColumn.item {
            BuyNowButtonItem(price, uiState, appContext, productId, productName, scope, bottomSheetOpen, sheetState)(this)
        }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable4)
        LazyColumn.item { ProductTripSummarySection(product)(this) }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable5)
        LazyColumn.item {
            ProductDescriptionSection(product, descriptionExpanded, appContext, productId, productName)(this)
        }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable6)
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable7)
        LazyColumn.item(content = ProductDetailComposables.dividerComposable)
        LazyColumn.item { ProductAuthorSection(product)(this) }
        LazyColumn.item(content = ProductDetailComposables.spacerComposable)

        // A mandatory-items text made only of whitespace does not count as content on its own.
        if (includedItems.isNotEmpty() || excludedItems.isNotEmpty() || mandatoryItems.isNotBlank()) {
            // With both lists empty and mandatoryItems set to "  ", this item is skipped; one
            // included entry alone is enough to add it.
            LazyColumn.item {
                WhatsIncludedSection(includedItems, excludedItems, mandatoryItems, expandedFlag, appContext, productId, productName)(this)
            }
        }

        // Each of these spacers depends only on expandedFlag, not on whether the section before it
        // was added. So a spacer can appear even when its neighbouring section is absent.
        if (expandedFlag.element) {
            LazyColumn.item { ProductSpacerItem(expandedFlag)(this) }
        }

        // Each info section receives the same expandedFlag reference, so they all share one
        // expanded value.
        if (importantInfo.isNotEmpty()) {
            LazyColumn.item { ImportantInfoSection(importantInfo, expandedFlag, appContext, productId, productName)(this) }
        }

        if (expandedFlag.element) {
            LazyColumn.item { ProductSpacerItemB(expandedFlag)(this) }
        }

        if (knowBeforeBook.isNotEmpty()) {
            LazyColumn.item { KnowBeforeBookSection(knowBeforeBook, expandedFlag, appContext, productId, productName)(this) }
        }

        // The flag is read again at build time; a section's content composes after these checks,
        // so a change it makes is not seen here in the same pass.
        if (expandedFlag.element) {
            LazyColumn.item { ProductSpacerItemC(expandedFlag)(this) }
        }

        if (knowBeforeGo.isNotEmpty()) {
            LazyColumn.item { KnowBeforeGoSection(knowBeforeGo, expandedFlag, appContext, productId, productName)(this) }
        }

        if (expandedFlag.element) {
            // The last spacer closes the list when the flag is set.
            LazyColumn.item { ProductSpacerItemD(expandedFlag)(this) }
        }
    }
}
