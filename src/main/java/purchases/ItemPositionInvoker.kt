/*
 * Binds an item so that a no-argument call passes its tour and language ids to the callback.
 */
package purchases

import app.purchases.model.PurchasesModel

internal class ItemPositionInvoker(
    val callback: (Int, Int?) -> Unit,
    val item: PurchasesModel,
) : Function0<Unit> {
    override fun invoke() {
        this.callback(item.tourId, item.langId)
    }
}
