package app.pdf.cache

import android.content.Context
import java.io.File

/**
 * PDF cache manager.
 *
 * Provides in-memory bitmap cache and disk cache management.
 *
 * @param context context providing the cache directory
 */
class PdfCacheManager(val context: Context) {
    /**
     * Memory LRU cache.
     *
     * Cache size is based on max available memory, using 1/8 of it.
     */
    val memoryCache: BitmapLruCache

    /** Disk cache directory. */
    val cacheDir: File

    /**
     * Sizes are in KB to match BitmapLruCache.sizeOf. For example, a 256 MB heap gives 262144 KB
     * and a 32768 KB cache.
     */
    init {
        // Calculate max memory
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Use 1/8 of max memory for cache
        val cacheSize = maxMemory / 8

        // Initialize memory LRU cache
        memoryCache = BitmapLruCache(cacheSize)

        // Initialize disk cache directory
        cacheDir = File(context.cacheDir, CACHE_DIR)
        // mkdirs also creates any missing parent directories.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }

    companion object {
        private const val CACHE_DIR = "___pdf___cache___"
    }
}
