/*
 * Each call launches RetryDownloadErrorJob with the error text, so the download is marked failed
 * and the text is logged.
 */
package app.experience.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ShowErrorLambda(private val viewModel: ExperienceViewModel) : (String) -> Unit {
    override fun invoke(error: String) {
        viewModel.viewModelScope.launch {
            RetryDownloadErrorJob(viewModel, error).run()
        }
    }
}
