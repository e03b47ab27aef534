/*
 * Button callback that opens the store using the view model's application context.
 */
package splash

import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel

internal class OpenStoreAction(
    private val viewModel: SplashViewModel
): () -> Unit {

    override fun invoke() {
        viewModel.appContext.openStore()
    }
}
