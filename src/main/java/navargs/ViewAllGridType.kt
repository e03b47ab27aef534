package navargs

import Ka.a_2
import Ka.b_2
import android.os.Bundle
import android.os.Parcelable
import com.ralvaren.ralvaren.app.feature.explore.ui.ViewAllGrid

class ViewAllGridType(
  val stringSerializer: b_2<Parcelable>,
) : a_2<ViewAllGrid?>() {

  override fun a(key: String, bundle: Bundle): ViewAllGrid? =
      bundle.getParcelable(key)

  override fun d(value: String): ViewAllGrid? {
    // This marker string means null. Every other string must deserialize to a ViewAllGrid, or the
    // cast fails.
    return if (value == "\u0002null\u0003") {
      null
    } else {
      stringSerializer.a(value) as ViewAllGrid
    }
  }

  override fun e(bundle: Bundle, key: String, value: ViewAllGrid?) {
    bundle.putParcelable(key, value)
  }
}
