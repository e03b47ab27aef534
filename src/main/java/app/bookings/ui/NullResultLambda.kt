/*
 * A shared function object that ignores its argument and always returns null.
 */
package app.bookings.ui

class NullResultLambda : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = null

  companion object {
    public final val DEFAULT: NullResultLambda = NullResultLambda()
  }
}
