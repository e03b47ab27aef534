package navargs

import Ka.a_2
import Ka.b_2
import android.os.Bundle
import android.os.Parcelable
import purchases.TicketTransferableList

class TicketTransferableListType(
  val stringSerializer: b_2<Parcelable>,
) : a_2<TicketTransferableList?>() {

  override fun a(key: String, bundle: Bundle): TicketTransferableList? =
      bundle.getParcelable(key)

  override fun d(value: String): TicketTransferableList? {
    // This marker string stands for a null argument. Any other value must deserialize to a
    // TicketTransferableList, or the cast throws.
    return if (value == "\u0002null\u0003") {
      null
    } else {
      stringSerializer.a(value) as TicketTransferableList
    }
  }

  override fun e(bundle: Bundle, key: String, value: TicketTransferableList?) {
    bundle.putParcelable(key, value)
  }
}
