/*
 * A Parcelable, kotlinx-serializable holder for the country and destination lists of a view-all
 * grid. Both lists default to null, so either may be absent.
 */
package com.ralvaren.ralvaren.app.feature.explore.ui

import android.os.Parcelable
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ViewAllGrid(
    val countryList: List<Destinations>? = null,
    val destinationList: List<Destinations>? = null
): Parcelable
