/*
 * Defines the PDF destination, which has two mandatory path arguments, fileUrl and fileName. The
 * string operator invoke builds the concrete route in the same segment order as the route
 * template. argsFrom reads both values back and throws if either is absent. Content passes them on
 * to the PDF UI.
 */
package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.navigation.di.NavigationDestinationAdapter
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import app.bookings.ui.PdfScreen as PdfScreenContent

object PdfScreen : ScreenDestination<PdfScreen.NavArgs> {
    override val screenName = "pdf_screen"

    /**
     * Both arguments are path segments with no default, so a route matches only when both are
     * present.
     */
    override val route: String = screenName + "/{fileUrl}/{fileName}"

    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("fileUrl") {
                type = DestinationsStringNavType
            },
            navArgument("fileName") {
                type = DestinationsStringNavType
            }
        )

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Reads both arguments from the bundle, if there is one
        val fileUrl = (if (bundle != null) DestinationsStringNavType.get(bundle, "fileUrl") else null) as String?
            ?: throw RuntimeException("'fileUrl' argument is mandatory, but was not present!")
        val fileName = (if (bundle != null) DestinationsStringNavType.get(bundle, "fileName") else null) as String?
            ?: throw RuntimeException("'fileName' argument is mandatory, but was not present!")
        // This line is reached only when both keys held Strings; if the bundle is null, the first
        // check throws, naming fileUrl.
        return NavArgs(fileUrl, fileName)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs

        PdfScreenContent(navigator = NavigationDestinationAdapter(navController, navBackStackEntry), fileUrl = args.fileUrl, fileName = args.fileName)
    }

    data class NavArgs(val fileUrl: String, val fileName: String)

    /**
     * Unpacks NavArgs and delegates to the string overload, so both paths build routes the same
     * way.
     */
    override fun invoke(navArgs: NavArgs) = invoke(navArgs.fileUrl, navArgs.fileName)

    /**
     * Each value is serialized separately before it is joined with slashes. A raw URL with its own
     * slashes would split across segments and stop matching the two-placeholder template.
     */
    operator fun invoke(fileUrl: String, fileName: String): Direction = Direction(
        screenName + "/" + DestinationsStringNavType.serializeValue("fileUrl", fileUrl) +
            "/" + DestinationsStringNavType.serializeValue("fileName", fileName)
    )

}
