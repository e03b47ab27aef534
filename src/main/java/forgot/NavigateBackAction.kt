package forgot

import app.navigation.di.AppNavigator

/**
 * Leaves this screen through the navigator the screen received.
 */
class NavigateBackAction(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigateBack()
    }
}
