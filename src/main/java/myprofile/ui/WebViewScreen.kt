/*
 * Shows a page in an embedded WebView with JavaScript enabled and covers it with a placeholder
 * until the page has loaded. The loading flag is remembered Compose state, so the client callback
 * that clears it recomposes the screen and removes the placeholder.
 */
package myprofile.ui

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.core.ui.PlaceholderScreen

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(url: String?) {
    // Starts true so the placeholder covers the page until the client's onPageFinished clears it.
    val isLoading = remember { mutableStateOf(true) }

    Box(modifier = Modifier.fillMaxSize()) {
        // With a null url no WebView is created, so only the placeholder is drawn.
        url?.let {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // The client is set before loadUrl so that onPageFinished fires for this
                        // first load.
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                isLoading.value = false
                            }
                        }
                        settings.javaScriptEnabled = true
                        loadUrl(it)
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        
        // Mostrar placeholder mientras la página carga
        if (isLoading.value) {
            // The placeholder is drawn after the WebView in the Box, so it sits on top of the
            // page.
            PlaceholderScreen.Content()
        }
    }
}
