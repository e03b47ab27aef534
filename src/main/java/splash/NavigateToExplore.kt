/*
 * Navigation option that pops the back stack up to ExploreRoute, using PopUpToInclusive.
 */
package splash

import androidx.navigation.NavOptionsBuilder

val NavigateToExplore: NavOptionsBuilder.() -> Unit = {
    this.popUpTo(ExploreRoute, PopUpToInclusive)
}
