package app.navigation2

import app.navigation.screens.BookingTicketsScreen
import app.navigation.screens.HomeScreen
import app.navigation.screens.LoginScreen
import app.navigation.screens.PdfScreen
import app.navigation.screens.PurchasesScreen
import app.navigation.screens.SplashScreen

/**
 * The root nav graph: every screen of the app, starting at the splash screen.
 */
object ControllerSetter {
    val root = NavGraph(
        route = "root",
        startRoute = SplashScreen,
        destinations = listOf(SplashScreen, LoginScreen, HomeScreen, PurchasesScreen, BookingTicketsScreen, PdfScreen)
    )
}
