package navigation

/** The screens that app.ui.screen.ScreenStateMapper tells apart: the main screen and a listing. */
sealed class Screen {
    object Main : Screen()
    object Listing : Screen()
}
