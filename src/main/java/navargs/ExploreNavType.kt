package navargs

import Ka.a_2
import Ka.b_2
import android.os.Bundle
import android.os.Parcelable
import app.tours2.ExploreNavigationModel

class ExploreNavType(
  val stringSerializer: b_2<Parcelable>,
) : a_2<ExploreNavigationModel?>() {

  override fun a(key: String, bundle: Bundle): ExploreNavigationModel? =
      bundle.getParcelable(key)

  override fun d(value: String): ExploreNavigationModel? {
    // This marker string stands for a null argument. Any other value must deserialize to an
    // ExploreNavigationModel, or the cast throws.
    return if (value == "\u0002null\u0003") {
      null
    } else {
      stringSerializer.a(value) as ExploreNavigationModel
    }
  }

  override fun e(bundle: Bundle, key: String, value: ExploreNavigationModel?) {
    bundle.putParcelable(key, value)
  }
}
