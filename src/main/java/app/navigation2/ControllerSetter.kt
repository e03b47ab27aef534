/*
 * Holds the root navigation graph in one object-level value, built when ControllerSetter is first
 * used. The graph's route is "root", and it lists sixteen screen destinations.
 */
package app.navigation2

import app.navigation.screens.BookingTicketsScreen
import app.navigation.screens.CategoryDetailScreen
import app.navigation.screens.CheckOutNowScreen
import app.navigation.screens.ExploreDetailScreen
import app.navigation.screens.ForgotScreen
import app.navigation.screens.HomeScreen
import app.navigation.screens.LoginScreen
import app.navigation.screens.MyProfileScreen
import app.navigation.screens.PdfScreen
import app.navigation.screens.ProductDetailScreen
import app.navigation.screens.PurchasesScreen
import app.navigation.screens.RegisterScreen
import app.navigation.screens.SplashScreen
import app.navigation.screens.ThankYouScreen
import app.navigation.screens.ViewAllScreen
import app.navigation.screens.WebViewScreen

/**
 * The root nav graph: every screen of the app, starting at the splash screen.
 */
object ControllerSetter {
    /**
     * SplashScreen is both the start route and the first entry of destinations.
     */
    val root = NavGraph(
        route = "root",
        startRoute = SplashScreen,
        destinations = listOf(SplashScreen, LoginScreen, HomeScreen, RegisterScreen, ForgotScreen, WebViewScreen, PurchasesScreen, BookingTicketsScreen, PdfScreen, ProductDetailScreen, MyProfileScreen,
            ExploreDetailScreen, CategoryDetailScreen, ViewAllScreen, CheckOutNowScreen, ThankYouScreen)
    )
}
