/*
 * Downloads the URL into the app cache directory, names the file from the response content type,
 * and returns the file with its extension, or two nulls if any exception is thrown.
 */
package app.ticket.download

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class TicketFileDownloader(private val url: String, private val context: Context) {
    fun downloadFile(): Pair<File?, String?> {
        return try {
            val url = URL(url)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val contentType = connection.contentType ?: ""
            // Checks run in order: "application/pdf" gives pdf, and a missing content type (an
            // empty string) gives dat.
            val fileExtension = when {
                contentType.contains("pdf", ignoreCase = true) -> "pdf"
                contentType.contains("image/jpeg", ignoreCase = true) -> "jpg"
                contentType.contains("image/png", ignoreCase = true) -> "png"
                else -> "dat" // Default extension if content type is not recognized
            }
            // The name is fixed, so a later download with the same extension overwrites this file.
            val tempFile = File(context.cacheDir, "ticket.$fileExtension")
            val inputStream = connection.inputStream
            inputStream.use { input ->
                FileOutputStream(tempFile).use { outputStream -> input.copyTo(outputStream) }
            }
            Pair(tempFile, fileExtension)
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(null, null)
        }
    }
}
