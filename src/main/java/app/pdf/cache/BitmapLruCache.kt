package app.pdf.cache

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Bitmap LRU cache implementation.
 *
 * @param maxSize max cache size (KB)
 */
class BitmapLruCache(maxSize: Int) : LruCache<Int, Bitmap>(maxSize) {
    /**
     * Size of a cache entry.
     *
     * @param key cache key
     * @param value bitmap
     * @return bitmap size in KB
     */
    override fun sizeOf(key: Int, value: Bitmap): Int {
        // Integer division rounds down, so bitmaps under 1024 bytes count as size 0.
        return value.byteCount / 1024
    }
}
