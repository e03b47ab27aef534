/*
 * Progress callback that drops every percent-and-message update it receives.
 */
package app.download

internal object SilentProgressCallback : (Float, String) -> Unit {
    override fun invoke(p: Float, m: String) {}
}
