package productdetail.ui

import c0.X_2

/**
 * The result is untyped, so callers must cast it themselves.
 */
class ProductDetailCartGetter(
    private val sheetState: X_2,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return sheetState.a.c.g()
    }
}
