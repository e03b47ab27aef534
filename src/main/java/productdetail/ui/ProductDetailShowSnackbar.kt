/*
 * Each call navigates to CheckOutNowScreen through the given navigator.
 */
package productdetail.ui

import app.navigation.di.AppNavigator
import app.navigation.screens.CheckOutNowScreen

class ProductDetailShowSnackbar(
    private val snackbarHost: AppNavigator,
) : Function0<Unit> {
    override fun invoke() {
        snackbarHost.navigate(CheckOutNowScreen)
    }
}
