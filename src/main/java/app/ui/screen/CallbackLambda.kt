/*
 * Wraps a callback as a Kotlin Function0 that runs it when invoked.
 */
package app.ui.screen

import kotlin.jvm.internal.Lambda

class CallbackLambda(val callback: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
