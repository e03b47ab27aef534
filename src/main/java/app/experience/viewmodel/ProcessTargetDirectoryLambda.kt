/*
 * Adapts a one-string callback to coroutine work: each call launches ProcessTargetDirectoryJob for
 * the given directory path in the view model's scope.
 */
package app.experience.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProcessTargetDirectoryLambda(private val viewModel: ExperienceViewModel) : (String) -> Unit {
    override fun invoke(targetDirectoryPath: String) {
        // Returns at once; the job runs later and is cancelled with the scope.
        viewModel.viewModelScope.launch {
            ProcessTargetDirectoryJob(viewModel, targetDirectoryPath).run()
        }
    }
}
