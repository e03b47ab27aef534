package app.download

import android.content.Context
import java.io.File

/** Where the app keeps its cached files, and where tour zips are downloaded and unzipped. */
object CacheDirectories {
    fun getCachePath(context: Context): String = context.cacheDir.absolutePath

    fun getToursDirectory(context: Context): File = File(context.filesDir, "tours").apply { mkdirs() }
}
