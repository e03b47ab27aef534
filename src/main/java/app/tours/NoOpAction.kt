/*
 * A no-argument callback that does nothing; instance is one shared copy.
 */
package app.tours

class NoOpAction : () -> Unit {

    override fun invoke() = Unit

    companion object {
        val instance = NoOpAction()
    }
}
