/*
 * Groups enter, exit, pop-enter and pop-exit providers. If enter or exit is not given, it falls
 * back to a private object that ignores the scope and returns the fixed value c0_2.b or e0_2.b.
 */
package app.navigation.transitions

import B.c0_2
import B.d0_2
import B.e0_2
import B.f0_2
import B.n_2

public class NavTransitions(
    public val enterTransition: EnterTransitionProvider = NoEnterTransition,
    public val exitTransition: ExitTransitionProvider = NoExitTransition,
    public val popEnterTransition: EnterTransitionProvider = enterTransition,
    public val popExitTransition: ExitTransitionProvider = exitTransition,
) {
    private object NoEnterTransition : EnterTransitionProvider {
        override fun provide(scope: n_2): d0_2 {
            return c0_2.b
        }
    }

    private object NoExitTransition : ExitTransitionProvider {
        override fun provide(scope: n_2): f0_2 {
            return e0_2.b
        }
    }

    private object NavTransitionsFactory : () -> NavTransitions {
        override fun invoke(): NavTransitions = NavTransitions(
            enterTransition = SlideInEnterTransitionAlt,
            exitTransition = SlideOutExitTransitionAlt,
        )
    }

    companion object {
        init {
            // Runs once, when the class is first initialized, and passes Vd.n_2.b a factory whose
            // instances use the Alt slide providers in all four slots.
            Vd.n_2.b(NavTransitionsFactory)
        }
    }
}
