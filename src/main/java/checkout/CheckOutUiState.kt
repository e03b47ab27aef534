package checkout

import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem

/** The checkout screen's data: the signed-in user (seeds the email field) and the product paid for. */
data class CheckOutUiState(
    val user: User? = null,
    val product: ProductDetailsResponseItem? = null
)
