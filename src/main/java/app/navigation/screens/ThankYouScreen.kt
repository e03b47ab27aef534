/*
 * Declares the booking-confirmation destination, which carries one mandatory string,
 * bookingNumber, as a path segment. invoke serializes NavArgs into a Direction for callers,
 * argsFrom reads the same key back from the bundle, and Content passes the value with a navigation
 * adapter to BookingConfirmation.
 */
package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.navigation.di.NavigationDestinationAdapter
import app.payment.BookingConfirmation
import com.ramcosta.composedestinations.spec.Direction

object ThankYouScreen : ScreenDestination<ThankYouScreen.NavArgs> {
    override val baseRoute = "thank_you_screen"

    /**
     * The placeholder name must match the key used in arguments and argsFrom; on a mismatch the
     * value is absent and argsFrom throws.
     */
    override val route = "$baseRoute/{bookingNumber}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("bookingNumber") {
                type = DestinationsStringNavType
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Throws when the bundle is null or lacks the key, so this screen cannot open without a
     * booking number.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            bookingNumber = (if (bundle != null) DestinationsStringNavType.get(bundle, "bookingNumber") else null) as String?
                ?: throw RuntimeException("'bookingNumber' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val bookingNumber: String
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        BookingConfirmation(
            bookingNumber = args.bookingNumber,
            navigator = NavigationDestinationAdapter(navController, navBackStackEntry)
        )
    }

    /**
     * Builds baseRoute, a slash, then the serialized number, following the path shape declared in
     * route.
     */
    override fun invoke(navArgs: NavArgs) =
        Direction(baseRoute + "/" + DestinationsStringNavType.serializeValue("bookingNumber", navArgs.bookingNumber))
}
