package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.bookings.ui.PdfScreen as PdfScreenContent

object PdfScreen : ScreenDestination<PdfScreen.NavArgs> {
    override val screenName = "pdf_screen"

    /**
     * Both values are path segments, so both must be present for the route to match. A raw "/"
     * inside either value adds a segment, and the route no longer fits.
     */
    override val route: String = screenName + "/{fileUrl}/{fileName}"

    override val style: Qa.c_2.c_3 = Qa.c_2.c_3.a

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("fileUrl") {
                type = Ma.b_2.r
            },
            navArgument("fileName") {
                type = Ma.b_2.r
            }
        )

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * There is no default here, so a null bundle throws. A missing value also throws, with fileUrl
     * checked before fileName.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Reads both arguments from the bundle, if there is one
        val fileUrl = (if (bundle != null) Ma.b_2.r.a("fileUrl", bundle) else null) as String?
            ?: throw RuntimeException("'fileUrl' argument is mandatory, but was not present!")
        val fileName = (if (bundle != null) Ma.b_2.r.a("fileName", bundle) else null) as String?
            ?: throw RuntimeException("'fileName' argument is mandatory, but was not present!")
        return NavArgs(fileUrl, fileName)
    }

    @Composable
    override fun Pa.c_2<NavArgs>.Content() {
        val args = b()

        PdfScreenContent(navController = d(), fileUrl = args.fileUrl, fileName = args.fileName)
    }

    /**
     * Neither field has a default, so both values always come from the bundle.
     */
    data class NavArgs(val fileUrl: String, val fileName: String)

}
