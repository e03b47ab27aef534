/*
 * Wraps one purchased item as a no-argument action that routes a tap by the item's download state.
 */
package purchases

import app.purchases.model.PurchasesModel

internal class ItemActionInvoker(
    val item: PurchasesModel,
    val onPrimaryClick: (Int, Int?) -> Unit,
    val onSecondaryClick: (Int, Int?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Downloaded items take the primary callback and others the secondary one, each with the
        // tour id and the nullable language id.
        if (this.item.isDownloaded) {
            this.onPrimaryClick(this.item.tourId, this.item.langId)
        } else {
            this.onSecondaryClick(this.item.tourId, this.item.langId)
        }
    }
}
