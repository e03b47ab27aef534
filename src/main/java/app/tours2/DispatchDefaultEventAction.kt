/*
 * Navigates to the checkout screen each time it is invoked.
 */
package app.tours2

import app.navigation.di.AppNavigator
import app.navigation.screens.CheckOutNowScreen

class DispatchDefaultEventAction(
    val navigator: AppNavigator,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(CheckOutNowScreen)
    }
}
