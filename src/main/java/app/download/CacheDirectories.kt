package app.download

import android.content.Context

/** Where the app keeps its cached files. */
object CacheDirectories {
    fun getCachePath(context: Context): String = context.cacheDir.absolutePath
}
