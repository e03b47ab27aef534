/*
 * Binds one purchased item to a callback so that it can run as a no-argument action.
 */
package purchases

import app.purchases.model.PurchasesModel

internal class ItemClickInvoker(
    val callback: (PurchasesModel) -> Unit,
    val item: PurchasesModel,
) : Function0<Unit> {
    override fun invoke() {
        this.callback(this.item)
    }
}
