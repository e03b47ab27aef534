package app.download

import android.content.Context
import com.zaldelix.feature.map.domain.DirectionsResponse
import com.google.gson.Gson

/**
 * Stores downloaded route chunks in the app's private files
 */
class DownloadContext(context: Context) {
    val context: Context = context
    val gson = Gson()

    /**
     * Writes a route chunk as JSON and records how many chunks the tour has
     */
    fun saveChunk(
        geometry: DirectionsResponse.Geometry,
        tourId: Int,
        chunkIndex: Int,
        chunksCount: Int
    ) {
        val json = gson.toJson(geometry)
        // There is one file per chunk, for example tour 7, chunk 2 gives route_7_chunk_2.json.
        // Saving the same index again overwrites it.
        val fileName = "route_${tourId}_chunk_$chunkIndex.json"
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { stream ->
            stream.write(json.toByteArray(Charsets.UTF_8))
        }
        // The count is rewritten on every chunk save, and apply writes it asynchronously.
        context.getSharedPreferences("RouteData", Context.MODE_PRIVATE)
            .edit()
            .putInt("chunksCount_$tourId", chunksCount)
            .apply()
    }
}
