/*
 * A string callback that ignores its argument; instance is one shared copy.
 */
package app.tours

class NoOpStringHandler : (String) -> Unit {

    override fun invoke(text: String) = Unit

    companion object {
        val instance = NoOpStringHandler()
    }
}
