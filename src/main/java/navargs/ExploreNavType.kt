/*
 * Converts an optional ExploreNavigationModel to and from navigation arguments. It goes into a
 * Bundle or SavedStateHandle as a Parcelable, and into routes as a string built by the injected
 * serializer. A null value is written as a fixed marker so that parseValue can tell it apart from
 * a serialized model.
 */
package navargs

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import app.tours2.ExploreNavigationModel

class ExploreNavType(
  val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ExploreNavigationModel?>() {

  override fun get(bundle: Bundle, key: String): ExploreNavigationModel? =
      bundle.getParcelable(key)

  override fun parseValue(value: String): ExploreNavigationModel? {
    // Any other string goes to the serializer, and the cast throws if that yields a different
    // type.
    return if (value == "\u0002null\u0003") {
      null
    } else {
      stringSerializer.fromRouteString(value) as ExploreNavigationModel
    }
  }

  override fun put(bundle: Bundle, key: String, value: ExploreNavigationModel?) {
    bundle.putParcelable(key, value)
  }

  // The null marker, percent-encoded, is what parseValue reads back as null.
  override fun serializeValue(value: ExploreNavigationModel?): String =
      value?.let { Uri.encode(stringSerializer.toRouteString(it)) } ?: "%02null%03"

  override fun get(savedStateHandle: SavedStateHandle, key: String): ExploreNavigationModel? = savedStateHandle[key]
}

/**
 * Top-level instance built once, pairing this type with the default Parcelable serializer for
 * ExploreNavigationModel.
 */
val exploreNavType = ExploreNavType(DefaultParcelableNavTypeSerializer(ExploreNavigationModel::class.java))
