package ui

import android.graphics.Bitmap
import android.util.LruCache
import kotlin.math.min

interface BitmapCache {

    fun get(key: String): Bitmap?
    fun put(key: String, bitmap: Bitmap)
    fun clear()

    /**
     * Example: a 256 MiB heap gives 32768 KiB, so the 10240 KiB cap applies.
     */
    object MemoryBitmapCache : BitmapCache {

        // Capacity in KiB: an eighth of the maximum heap, at most 10 MiB.
        @JvmField
        val cache = object : LruCache<String, Bitmap>(
            min((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt(), 10 * 1024)
        ) {
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                // Entries are measured in KiB to match the cache capacity.
                val kiloBytes = bitmap.byteCount / 1024
                // Integer division counts a bitmap under 1 KiB as 0.
                return kiloBytes
            }
        }

        override fun get(key: String): Bitmap? = cache[key]

        override fun put(key: String, bitmap: Bitmap) {
            cache.put(key, bitmap)
        }

        override fun clear() {
            cache.evictAll()
        }
    }
}
