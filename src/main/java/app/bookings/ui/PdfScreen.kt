/*
 * Shows a downloaded ticket file full-screen under a close button, drawing PDFs with PdfViewer and
 * jpg, jpeg or png files as a decoded bitmap. PdfScreen holds two pieces of Compose state, a
 * loading flag and a file/extension pair, and hands both to PdfScreenLoader inside a
 * LaunchedEffect that rewrites them as it works. Offline, the loader reuses a copy kept in app
 * storage. Otherwise it downloads through TicketFileDownloader, keeps a copy, and may also queue a
 * system download into the public Downloads folder.
 */
package app.bookings.ui

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import app.ticket.download.TicketFileDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation.di.AppNavigator
import pdf.PdfViewer
import java.io.File

@Composable
fun PdfScreen(navigator: AppNavigator, fileUrl: String, fileName: String, model: PurchasesViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Starts true so the spinner shows before the effect first runs; the loader clears it at the
    // end of both of its branches.
    var isLoading = remember { mutableStateOf(true) }
    val fileAndExt = remember { mutableStateOf<Pair<File?, String?>>(Pair(null, null)) }

    // A change in either key cancels the running loader and starts a new one, so going from
    // offline to online triggers a fresh download.
    LaunchedEffect(fileUrl, model.getUiState().isOnline) {
        PdfScreenLoader(fileUrl, fileName, context, model, isLoading, fileAndExt)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = { navigator.navigateBack() },
                        modifier = Modifier.padding(8.dp)
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
                backgroundColor = Color.Transparent,
                elevation = 0.dp
            )
        }
    ) { innerPadding ->
        if (isLoading.value) {
            Box(modifier = Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            val file = fileAndExt.value.first
            val ext = fileAndExt.value.second
            // When loading ends with no file, as after a blank or non-http URL or a null download
            // result, the body stays empty.
            if (file != null) {
                Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                    // Matching is case-sensitive, so an extension such as "PDF" reaches the else
                    // branch.
                    when (ext) {
                        "pdf" -> {
                            PdfViewer(file = file, modifier = Modifier.fillMaxSize())
                        }
                        "jpg", "jpeg", "png" -> {
                            // Decoding happens during composition; BitmapFactory returns null for
                            // data it cannot decode, which leads to the failure text.
                            val bitmap = android.graphics.BitmapFactory.decodeFile(file.absolutePath)
                            if (bitmap != null) {
                                androidx.compose.foundation.Image(
                                    bitmap = bitmap.asImageBitmap(),
                                    contentDescription = "Downloaded image",
                                    modifier = Modifier.fillMaxSize()
                                )
                            } else {
                                Text(text = "Failed to load image", modifier = Modifier.align(Alignment.Center))
                            }
                        }
                        else -> {
                            Text(text = "Unsupported file type", modifier = Modifier.align(Alignment.Center))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns nothing and reports only through the caller's two state objects; the IO download is its
 * only suspending step.
 */
private suspend fun PdfScreenLoader(
    fileUrl: String,
    fileName: String,
    context: Context,
    model: PurchasesViewModel,
    isLoading: MutableState<Boolean>,
    fileAndExt: MutableState<Pair<File?, String?>>
) {
    // ─── Helper: Download or load cache (so that even when offline, we can show the PDF) ─────────────
    isLoading.value = true

    // 1) If URL is blank or not http(s), stop loading without a file
    if (fileUrl.isBlank() ||
        (!fileUrl.startsWith("http://") && !fileUrl.startsWith("https://"))
    ) {
        isLoading.value = false
    } else {
        // Determine a local filename. Always include .pdf extension if none yet.
        val baseName = fileName.substringAfterLast('/').substringAfterLast('\\')
            .let { if (it == "." || it == "..") "" else it }
        // Example: fileName "tickets/ABC123" gives baseName "ABC123" and then "ABC123.pdf", while
        // "a/b.png" stays "b.png"; ".." becomes "" and so ".pdf".
        val localFileName = if ('.' in baseName) baseName else "$baseName.pdf"
        // getExternalFilesDir can return null when external storage is unavailable, in which case
        // internal app storage is used.
        val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: context.filesDir
        val localPdf = File(downloadsDir, localFileName)

        // ── If we are offline AND a local copy exists, just reuse it ────────────────────────
        if (!model.getUiState().isOnline && localPdf.exists()) {
            // The extension comes from the local name, so a name that had ".pdf" appended is
            // treated as a PDF.
            fileAndExt.value = Pair(localPdf, localPdf.name.substringAfterLast('.', ""))
        } else {
            val downloader = TicketFileDownloader(fileUrl, context)
            // The downloader's result is a file and an extension, either of which may be null.
            val (downloadedFile, ext) = withContext(Dispatchers.IO) {
                downloader.downloadFile()
            }
            // The screen shows the temporary downloaded file, not localPdf, so display does not
            // depend on the copy below.
            fileAndExt.value = Pair(downloadedFile, ext)

            // Save a permanent local copy (and also trigger DownloadManager) when we actually have a network connection
            if (model.getUiState().isOnline && downloadedFile != null) {
                // A failed copy is only printed; the screen still works now, but a later offline
                // visit finds no copy or an older one.
                try {
                    // Copy the temporarily downloaded file to the permanent location inside app-specific DIRECTORY_DOWNLOADS.
                    downloadedFile.copyTo(localPdf, overwrite = true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Also enqueue with system DownloadManager so the user can access it elsewhere.
                val destinationFile = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    localFileName
                )
                // DownloadManager fetches fileUrl again on its own; checking for an existing
                // public file of the same name avoids queuing the same ticket twice.
                if (!destinationFile.exists()) {
                    val request = DownloadManager.Request(android.net.Uri.parse(fileUrl)).apply {
                        setTitle(localFileName)
                        setDescription("Downloading ticket to Downloads…")
                        setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        )
                        setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            localFileName
                        )
                    }
                    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    dm.enqueue(request)
                }
            }
        }
        // Reached after both the offline reuse and the download paths, letting the body render
        // whatever was stored.
        isLoading.value = false
    }
}
