package app.download

import android.content.Context
import java.io.File

/** Where tour zips are downloaded and unzipped. */
object CacheDirectories {
    fun getToursDirectory(context: Context): File = File(context.filesDir, "tours").apply { mkdirs() }
}
