/*
 * Suspends while collecting the shared download state and hands completions to the callback.
 */
package app.download

suspend fun observeDownloadCompletions(
        onCompletion: (tourId: Int, langId: Int) -> Unit
) {
    DownloadStateHolder.state
            .collect(CompletionCollector(onCompletion))
}
