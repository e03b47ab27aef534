package app.cart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralvaren.ralvaren.app.core.cart.CartViewModel

/**
 * Hands the screen's lifecycle events to the cart model.
 */
class CartLifecycleObserver(private val model: CartViewModel) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        model.onLifecycleEvent(event)
    }
}
