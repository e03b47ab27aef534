/*
 * Each call navigates back through the given navigator.
 */
package productdetail.ui

import app.navigation.di.AppNavigator

class ProductDetailDismissAction(
    private val snackbarHost: AppNavigator,
) : Function0<Unit> {
    override fun invoke() {
        snackbarHost.navigateBack()
    }
}
