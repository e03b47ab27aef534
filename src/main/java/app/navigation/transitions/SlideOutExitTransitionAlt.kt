package app.navigation.transitions

import B.E_2
import B.f0_2
import B.n_2

import C.m_2

object SlideOutExitTransitionAlt : ExitTransitionProvider {
    // 700 ms animation; the masks leave all other parameters at their defaults
    override fun provide(scope: n_2): f0_2 = E_2.c(
        m_2.d(700, 0, null, 6),
        2,
    )
}
