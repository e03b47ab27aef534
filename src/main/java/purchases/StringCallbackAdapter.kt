/*
 * Forwards each string unchanged to the wrapped callback, adding no behaviour.
 */
package purchases

class StringCallbackAdapter(private val callback: (String) -> Unit) : (String) -> Unit {

    override fun invoke(value: String) {
        callback(value)
    }
}
