/*
 * Nullable counterpart of NavTransitions: enter and exit stay null when not given, and the pop
 * providers copy them unless set explicitly.
 */
package app.navigation.transitions

import Vd.n_2

public class NullableNavTransitions(
    public val enterTransition: EnterTransitionProvider? = null,
    public val exitTransition: ExitTransitionProvider? = null,
    public val popEnterTransition: EnterTransitionProvider? = enterTransition,
    public val popExitTransition: ExitTransitionProvider? = exitTransition,
) {
    private object NullableNavTransitionsFactory : () -> NullableNavTransitions {
        override fun invoke(): NullableNavTransitions = NullableNavTransitions(
            enterTransition = SlideInEnterTransition,
            exitTransition = SlideOutExitTransition,
        )
    }

    companion object {
        init {
            // Runs on first class initialization and passes n_2.b a factory built from
            // SlideInEnterTransition and SlideOutExitTransition, which the pop slots also inherit.
            n_2.b(NullableNavTransitionsFactory)
        }
    }
}
