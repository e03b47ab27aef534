/*
 * A shared zero-argument callback that does nothing; TourItemContent passes it as onClick.
 */
package app.experience.viewmodel

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
