package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.bookings.model.TicketTransferableList
import app.navigation.DestinationScope
import app.navigation.DestinationStyle
import navargs.TicketTransferableListType

object BookingTicketsScreen : ScreenDestination<BookingTicketsScreen.NavArgs> {
    override val name: String = "booking_tickets_screen"
    /**
     * The "{tickets}" placeholder, the argument name in arguments and the key read in buildArgs
     * must all match; renaming one alone leaves the value unfound.
     */
    override val route: String = name + "/{tickets}"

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
     * A null bundle or an absent "tickets" entry throws, so this screen cannot be opened without a
     * ticket list.
     */
    override fun buildArgs(bundle: Bundle?): NavArgs {
        val tickets = 
            bundle?.let {
                TicketTransferableListType["tickets", it]
            } ?: throw RuntimeException("'tickets' argument is mandatory, but was not present!")
        
        return NavArgs(
            tickets = tickets,
        )
    }

    @Composable
    override fun Content(scope: DestinationScope<NavArgs>) {
        val args = scope.args as NavArgs
app.bookings.ui.BookingTicketsScreen(
            navigator = scope.navigator,
            tickets = args.tickets,
        )
    }
}
