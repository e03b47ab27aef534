/*
 * Converts an optional TicketTransferableList between Bundle, SavedStateHandle and route-string
 * forms. As an object, it builds its own private default Parcelable serializer instead of taking
 * one as a constructor parameter.
 */
package navargs

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.bookings.model.TicketTransferableList
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

object TicketTransferableListType : DestinationsNavType<TicketTransferableList?>() {

  private val stringSerializer = DefaultParcelableNavTypeSerializer(TicketTransferableList::class.java)

  override fun get(bundle: Bundle, key: String): TicketTransferableList? =
      bundle.getParcelable(key)

  override fun get(savedStateHandle: SavedStateHandle, key: String): TicketTransferableList? = savedStateHandle[key]

  override fun parseValue(value: String): TicketTransferableList? {
    return if (value == "\u0002null\u0003") {
      null
    } else {
      stringSerializer.fromRouteString(value) as TicketTransferableList
    }
  }

  /**
   * Null becomes the percent-encoded form of the marker that parseValue checks. A present value is
   * serialized and then Uri-encoded, so characters reserved in routes survive.
   */
  override fun serializeValue(value: TicketTransferableList?): String =
      if (value == null) "%02null%03" else Uri.encode(stringSerializer.toRouteString(value))

  override fun put(bundle: Bundle, key: String, value: TicketTransferableList?) {
    bundle.putParcelable(key, value)
  }
}
