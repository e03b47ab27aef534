/*
 * Converts an optional ViewAllGrid to and from navigation arguments. It is stored as a Parcelable
 * in a Bundle or SavedStateHandle and written into routes through the injected serializer. Null is
 * carried as a fixed marker string, which parseValue maps back to null.
 */
package navargs

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ralvaren.ralvaren.app.feature.explore.ui.ViewAllGrid

class ViewAllGridType(
  val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ViewAllGrid?>() {

  override fun get(bundle: Bundle, key: String): ViewAllGrid? =
      bundle.getParcelable(key)

  override fun parseValue(value: String): ViewAllGrid? {
    return if (value == "\u0002null\u0003") {
      null
    } else {
      // Non-marker strings must be readable by the serializer, and the cast throws if the result
      // is not a ViewAllGrid.
      stringSerializer.fromRouteString(value) as ViewAllGrid
    }
  }

  override fun put(bundle: Bundle, key: String, value: ViewAllGrid?) {
    bundle.putParcelable(key, value)
  }

  // The null marker, percent-encoded, is what parseValue reads back as null.
  override fun serializeValue(value: ViewAllGrid?): String =
      value?.let { Uri.encode(stringSerializer.toRouteString(it)) } ?: "%02null%03"

  override fun get(savedStateHandle: SavedStateHandle, key: String): ViewAllGrid? = savedStateHandle[key]
}

/**
 * Top-level instance built once with the default Parcelable serializer for ViewAllGrid.
 */
val viewAllGridNavType = ViewAllGridType(DefaultParcelableNavTypeSerializer(ViewAllGrid::class.java))
