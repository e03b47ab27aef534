/*
 * Builds the intent that opens a URI, chosen by which package the system would resolve a plain
 * view intent to. A handler whose package starts with org.mozilla gets the plain ACTION_VIEW
 * intent. Every other result, including no handler at all, gets a Custom Tabs intent with sharing
 * turned off and the URI as its data. Callers reach the factory only through its shared instance.
 */
package financial.connections.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

internal class BrowserIntentFactory private constructor() {

    fun createBrowserIntent(context: Context, uri: Uri): Intent {
        var resolvedIntent = Intent(Intent.ACTION_VIEW, uri)
        // The package name is null when no activity matches as a default handler, and that case
        // falls through to the else branch.
        val resolvedActivityPackageName = context
            .packageManager
            .resolveActivity(
                resolvedIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            ?.activityInfo
            ?.packageName

        // Prefix match, so a handler such as org.mozilla.firefox keeps the plain intent.
        resolvedIntent = when {
            // Firefox keeps the plain view intent; other browsers get a custom tab intent.
            resolvedActivityPackageName?.startsWith(FIREFOX_ANDROID) ==
                true -> {
                resolvedIntent
            }

            resolvedActivityPackageName?.startsWith(CHROME_BETA_ANDROID) ==
                true -> {
                CustomTabsIntent.Builder()
                    .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                    .build()
                    .intent
                    .setData(uri)
            }

            else -> {
                CustomTabsIntent.Builder()
                    .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                    .build()
                    .intent
                    .setData(uri)
            }
        }

        return resolvedIntent
    }

    companion object {
        val instance = BrowserIntentFactory()

        private const val CHROME_BETA_ANDROID = "com.android.chrome"
        private const val FIREFOX_ANDROID = "org.mozilla"
    }
}
