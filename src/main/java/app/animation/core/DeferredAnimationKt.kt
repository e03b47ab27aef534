/*
 * Composable helpers that create transitions and animations and keep them for the life of their
 * call site. Each helper remembers its object once per key, updates it on every recomposition, and
 * ties its setup and teardown to a DisposableEffect. A shared invalidator and frame listener serve
 * state-driven transitions. Because the remember keys leave out converters and labels, changing
 * those later does not rebuild anything.
 */
package app.animation.core

import C.A0_2
import C.F_2
import C.K0_2
import C.L0_2
import C.N0_2
import C.O0_2
import C.P0_2
import C.R0_2
import C.S0_2
import C.c0_2
import C.s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import o0.w_2

/**
 * TransitionFrameListener passes this value back to the invalidator, so the listener names itself
 * again on every call.
 */
val transitionFrameListener: TransitionFrameListener = TransitionFrameListener

/**
 * The invalidator is built on first read. NONE mode does not synchronize that first build, so the
 * first read is expected on a single thread.
 */
val transitionInvalidator: w_2 by lazy(LazyThreadSafetyMode.NONE, DefaultTransitionInvalidatorFactory)

/**
 * Creates and remembers a deferred animation on this transition.
 */
@Composable
fun A0_2<Any>.rememberDeferredAnimation(
    typeConverter: S0_2<Any, Any>,
    label: String = "DeferredAnimation"
): A0_2<Any>.a_2<Any, Any> {
    // The only key is the transition, so a new typeConverter or label passed after the first
    // composition is ignored.
    val createdDeferredAnimation: A0_2<Any>.a_2<Any, Any> = remember(this) {
        this.a_2(typeConverter, label)
    }
    val observer = remember(this, createdDeferredAnimation) {
        DeferredAnimationObserver(this, createdDeferredAnimation)
    }
    // observer is the effect body, and it runs again whenever the deferred animation instance
    // changes.
    DisposableEffect(createdDeferredAnimation, observer)
    // When g() is true, any stored data is applied at once: f().a() and f().c() are mapped through
    // data.y and sent to data.w.s together with the spec that data.x builds from f().
    if (g()) {
        val data = createdDeferredAnimation.c.value
        if (data != null) {
            val initialValue = data.y.invoke(f().a())
            val targetValue = data.y.invoke(f().c())
            val animationSpec = data.x.invoke(f())
            data.w.s(initialValue, targetValue, animationSpec)
        }
    }
    return createdDeferredAnimation
}

@Composable
fun A0_2<Any>.animateColor(
    initialValue: Any,
    targetValue: Any,
    animationSpec: F_2<Any>,
    typeConverter: R0_2<Any, s_2>,
    label: String
): A0_2<Any>.d_2<Any, s_2> {
    // The animation is built once per transition: targetValue is converted to a vector, d() is
    // called on it, and the result seeds d_2 with initialValue, the converter and the label.
    val transitionAnimation: A0_2<Any>.d_2<Any, s_2> = remember(this) {
        val vector = typeConverter.a().invoke(targetValue)
        vector.d()
        this.d_2(initialValue, vector, typeConverter, label)
    }
    // On every recomposition the animation is updated. The g() branch passes both values through
    // s, and the other branch passes only the target through t.
    if (g()) {
        transitionAnimation.s(initialValue, targetValue, animationSpec)
    } else {
        transitionAnimation.t(targetValue, animationSpec)
    }
    val registrar = remember(this, transitionAnimation) {
        K0_2(this, transitionAnimation)
    }
    DisposableEffect(transitionAnimation, registrar)
    return transitionAnimation
}

/**
 * Creates and remembers a transition driven by [transitionState].
 *
 * @param transitionState state from which the transition is created
 * @param label an optional label for the transition
 * @return the remembered transition
 */
@Composable
fun <S> rememberTransition(
    transitionState: P0_2<S>,
    label: String?
): A0_2<S> {
    // The transition is rebuilt only when transitionState changes, so a later label has no effect.
    val createdTransition: A0_2<S> = remember(transitionState) {
        A0_2(transitionState, label)
    }

    // For this state type, the two state values are effect keys, so the remembered L0_2 block
    // restarts whenever either one changes. Any other state instead feeds b() straight into the
    // transition through a() on each recomposition.
    if (transitionState is c0_2<*>) {
        val currentValue = transitionState.c.value
        val targetValue = transitionState.b.value
        val block = remember(transitionState) {
            L0_2(transitionState, null)
        }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(currentValue, targetValue, block as suspend CoroutineScope.() -> Unit)
    } else {
        createdTransition.a(transitionState.b())
    }

    val disposer = remember(createdTransition) {
        N0_2(createdTransition)
    }
    // The N0_2 disposer is bound to the transition, so its cleanup runs when the transition is
    // replaced or leaves the composition.
    DisposableEffect(createdTransition, disposer)
    return createdTransition
}

@Composable
fun <T> createChildTransitionInternal(
    targetState: T,
    label: String? = null
): A0_2<T> {
    // The remember has no keys, so only the first targetState and label build the transition, and
    // every later value reaches it through a().
    val createdTransition: A0_2<T> = remember {
        A0_2(targetState, label)
    }

    createdTransition.a(targetState)

    // The key never changes, so O0_2 is set up once on entry and disposed of once on exit.
    DisposableEffect(createdTransition) {
        O0_2(createdTransition)
    }
    return createdTransition
}
