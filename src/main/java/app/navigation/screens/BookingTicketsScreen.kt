/*
 * Describes the navigation destination for the booking tickets screen: a route template with one
 * path placeholder, the typed argument bound to it, how that argument is read back from a Bundle,
 * and the composable it shows. A caller builds a Direction with invoke, which serializes the
 * ticket list into the path. The navigation host matches it against route and decodes the segment
 * through the same TicketTransferableListType. argsFrom then turns the bundle into NavArgs, and
 * Content passes the list to the UI screen.
 */
package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.bookings.model.TicketTransferableList
import app.navigation.di.NavigationDestinationAdapter
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import navargs.TicketTransferableListType

object BookingTicketsScreen : ScreenDestination<BookingTicketsScreen.NavArgs> {
    override val screenName = "booking_tickets_screen"
    override val route: String = screenName + "/{tickets}"

    data class NavArgs(
        val tickets: TicketTransferableList
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    object TicketsArgSpec : (NavArgumentBuilder) -> Unit {
        override fun invoke(navArgument: NavArgumentBuilder) {
            navArgument.type = TicketTransferableListType
        }
    }
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("tickets", TicketsArgSpec),
    )

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * The tickets argument has no default, so this throws RuntimeException whether the bundle is
     * null or simply holds no readable "tickets" value.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        val tickets = 
            bundle?.let {
                TicketTransferableListType.get(it, "tickets")
            } ?: throw RuntimeException("'tickets' argument is mandatory, but was not present!")
        
        return NavArgs(
            tickets = tickets,
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        app.bookings.ui.BookingTicketsScreen(
            navigator = NavigationDestinationAdapter(navController, navBackStackEntry),
            tickets = args.tickets,
        )
    }

    override fun invoke(navArgs: NavArgs) = invoke(navArgs.tickets)

    /**
     * Serializing with the same nav type that argsFrom reads with keeps both sides of the round
     * trip in one format.
     */
    operator fun invoke(tickets: TicketTransferableList): Direction =
        Direction(screenName + "/" + TicketTransferableListType.serializeValue(tickets))
}
