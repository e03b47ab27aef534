/*
 * Wraps the list of product detail items, which Gson reads from the "productsResponseItems" key;
 * the list itself may be null.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailsResponse(
    @SerializedName("productsResponseItems")
    val productDetailsResponseItems: List<ProductDetailsResponseItem>?
)
