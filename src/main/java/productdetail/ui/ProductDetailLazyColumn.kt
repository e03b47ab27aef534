package productdetail.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import c0.X_2
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import app.explore.composables.OpeningHourSection
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import app.state.ProductDetailState

/**
 * Builds the product detail list; items appear on screen in the order they are added here, and
 * sections whose data is empty are skipped.
 */
class ProductDetailLazyColumn(
    private val product: ProductDetailsResponseItem?,
    private val highlights: List<String>,
    private val features: List<String>,
    private val description: String,
    private val expandedFlag: Ref.BooleanRef,
    private val relatedProducts: List<OpeningHourSection>,
    private val alsoBought: List<OpeningHourSection>,
    private val recentlyViewed: List<OpeningHourSection>,
    private val variants: List<String>,
    private val appContext: Context,
    private val productId: String,
    private val productName: String,
    private val productCode: String,
    private val quantity: Int,
    private val sizes: List<String>,
    private val selectedSize: String,
    private val cartState: ProductDetailState,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val sheetState: X_2,
    private val isAdded: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    /**
     * expandedFlag is a plain Ref.BooleanRef, not Compose state, so the spacer checks below see
     * its value at build time only; a change shows after the list is rebuilt.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {
            NotificationPermissionHandler(
                variants = variants,
                context = appContext,
                productId = productId,
                productName = productName,
            )
        }
        LazyColumn.item(content = ProductDetailComposables.largeSpacerComposable)
        LazyColumn.item { ProductTitleSection(product = product) }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable)

        // The category row is only shown when the first category has a name
        if (product?.categories?.firstOrNull()?.name != null) {
            // product is non-null here because the safe-call check above passed.
            LazyColumn.item { ProductCategorySection(productCode = productCode, quantity = quantity, product = product) }
        }

        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable2)
        LazyColumn.item { ProductImagesSection(sizes = sizes) }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable3)
        LazyColumn.item {
            BuyNowButtonItem(
                selectedSize = selectedSize,
                mutableState = cartState,
                context = appContext,
                productId = productId,
                productName = productName,
                scope = scope,
                isLoading = isLoading,
                sheetState = sheetState,
            )
        }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable4)
        LazyColumn.item { ProductTripSummarySection(product) }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable5)
        LazyColumn.item {
            // isAdded is read inside the item, so that item recomposes when the state changes.
            ProductDescriptionSection(
                item = product,
                isCollapsed = isAdded.value,
                context = appContext,
                productId = productId,
                productName = productName,
            )
        }
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable6)
        LazyColumn.item(content = ProductDetailComposables.smallSpacerComposable7)
        LazyColumn.item(content = ProductDetailComposables.dividerComposable)
        LazyColumn.item { ProductAuthorSection(product) }
        LazyColumn.item(content = ProductDetailComposables.spacerComposable)

        // A description made only of whitespace does not count as content on its own.
        if (highlights.isNotEmpty() || features.isNotEmpty() || description.isNotBlank()) {
            LazyColumn.item {
                WhatsIncludedSection(
                    highlights = highlights,
                    features = features,
                    description = description,
                    isExpanded = expandedFlag,
                    context = appContext,
                    productId = productId,
                    productName = productName,
                )
            }
        }

        // Added only while expandedFlag is set, even when the section above it was skipped.
        if (expandedFlag.element) {
            LazyColumn.item { ProductSpacerItem(expandedFlag) }
        }

        // An empty list drops the whole section, not just its content.
        if (relatedProducts.isNotEmpty()) {
            LazyColumn.item {
                ImportantInfoSection(
                    relatedProducts = relatedProducts,
                    isExpanded = expandedFlag,
                    context = appContext,
                    productId = productId,
                    productName = productName,
                )
            }
        }

        if (expandedFlag.element) {
            LazyColumn.item { ProductSpacerItemB(expandedFlag) }
        }

        if (alsoBought.isNotEmpty()) {
            LazyColumn.item {
                KnowBeforeBookSection(
                    alsoBought = alsoBought,
                    isExpanded = expandedFlag,
                    context = appContext,
                    productId = productId,
                    productName = productName,
                )
            }
        }

        if (expandedFlag.element) {
            LazyColumn.item { ProductSpacerItemC(expandedFlag) }
        }

        if (recentlyViewed.isNotEmpty()) {
            LazyColumn.item {
                KnowBeforeGoSection(
                    recentlyViewed = recentlyViewed,
                    isExpanded = expandedFlag,
                    context = appContext,
                    productId = productId,
                    productName = productName,
                )
            }
        }

        if (expandedFlag.element) {
            LazyColumn.item { ProductSpacerItemD(expandedFlag) }
        }

        // Always the last item, whichever sections were skipped.
        LazyColumn.item {
            BottomBuyNowBar(
                product = product,
                cartState = cartState,
                selectedSize = selectedSize,
                scope = scope,
                isLoading = isLoading,
                sheetState = sheetState,
            )
        }
    }
}
