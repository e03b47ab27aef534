/*
 * Collects a config result flow with a ConfigCollector bound to this view model, suspending until
 * the flow completes.
 */
package splash

import com.ralvaren.ralvaren.app.feature.splash.domain.ConfigResponseItem
import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel
import kotlinx.coroutines.flow.Flow

internal suspend fun SplashViewModel.getConfigCoroutine(
    config: Flow<Result<ConfigResponseItem>>
) {
    val collector = ConfigCollector(this)
    config.collect(collector)
}
