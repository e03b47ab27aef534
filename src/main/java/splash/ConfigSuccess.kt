package splash

import com.ralvaren.ralvaren.app.feature.splash.domain.ConfigResponseItem
import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel

/**
 * A config older than the installed app goes on to the next screen; when the installed version is
 * below the config's minimum, the force-update modal is shown instead and the splash stays.
 */
internal suspend fun configSuccess(config: ConfigResponseItem, viewModel: SplashViewModel) {
    viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
    val versionMessage = config.versionMessage
    val installed = viewModel.appContext.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty() }
    if (versionMessage?.forceUpdate == true && isOlder(installed, versionMessage.minVersion)) {
        viewModel.forceUpdateCoroutine(
            title = versionMessage.title.orEmpty(),
            message = versionMessage.message.orEmpty(),
            actionLabel = versionMessage.buttons?.firstOrNull()?.text ?: "Update"
        )
    } else {
        ViewSplashCoroutine(viewModel)()
    }
}

/** Compares dotted version numbers part by part, e.g. 1.2.0 is older than 1.10.0. */
internal fun isOlder(version: String, minVersion: String?): Boolean {
    val have = version.split('.').map { it.toIntOrNull() ?: 0 }
    val need = minVersion?.split('.')?.map { it.toIntOrNull() ?: 0 } ?: return false
    for (i in 0 until maxOf(have.size, need.size)) {
        val diff = have.getOrElse(i) { 0 } - need.getOrElse(i) { 0 }
        if (diff != 0) return diff < 0
    }
    return false
}
