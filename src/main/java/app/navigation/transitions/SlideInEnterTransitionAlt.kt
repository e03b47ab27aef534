package app.navigation.transitions

import B.E_2
import B.d0_2
import B.n_2

import C.m_2

object SlideInEnterTransitionAlt : EnterTransitionProvider {
    // 700 ms animation; the masks leave all other parameters at their defaults
    override fun provide(scope: n_2): d0_2 = E_2.b(
        m_2.d(700, 0, null, 6),
        2,
    )
}
