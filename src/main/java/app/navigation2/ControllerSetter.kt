package app.navigation2

import app.navigation.screens.HomeScreen
import app.navigation.screens.LoginScreen
import app.navigation.screens.MyProfileScreen
import app.navigation.screens.SplashScreen
import app.navigation.screens.WebViewScreen

/**
 * The root nav graph: every screen of the app, starting at the splash screen.
 */
object ControllerSetter {
    val root = NavGraph(
        route = "root",
        startRoute = SplashScreen,
        destinations = listOf(SplashScreen, LoginScreen, HomeScreen, MyProfileScreen, WebViewScreen)
    )
}
