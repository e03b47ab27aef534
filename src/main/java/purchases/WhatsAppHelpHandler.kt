/*
 * Opens a WhatsApp chat for support. It logs click_whatsapp_text_us for the purchases page and
 * builds a prefilled message that includes the client id. It then fires an ACTION_VIEW intent for
 * the chat link.
 */
package purchases

import androidx.core.os.bundleOf as createBundle
import analytics.AnalyticsLogger.logEvent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

class WhatsAppHelpHandler(
    private val context: Context,
    private val viewModel: PurchasesViewModel,
) : () -> Unit {

    override fun invoke() {
        // analytics
        val bundle = createBundle(
            "logged_in" to "",
            "screen_name" to "purchases_page",
        )
        logEvent(context, "click_whatsapp_text_us", bundle)

        // build url
        val clientId = viewModel.sessionManager.getClientId()
        val e164 = viewModel.sessionManager.getWhatsAppNumber()
        // Only the message text is URI-encoded. The number from sessionManager is inserted
        // unchanged, so it must already be valid in a link path.
        val base =
            "https://wa.me/$e164?text=" + Uri.encode(
                    "Hello, I would like some help with the Harbor Lantern Guides app.\n" +
                    "Support ID: [$clientId] " +
                    "[Android app version: 7.2.1 ]" +
                    ".\nI can't find my purchases under 'My Purchases'.")
        // fire intent
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(base)
        }.also {
            // If no installed app can handle the link, ActivityNotFoundException is swallowed and
            // the tap has no visible effect.
            try {
                context.startActivity(it)
            } catch (_: ActivityNotFoundException) {
            }
        }
    }
}
