/*
 * A stateless callback whose invoke does nothing, used as InfoCard's default onCardClick.
 */
package app.core.ui

object NoOpAction : () -> Unit {
    override operator fun invoke() {
    }
}
