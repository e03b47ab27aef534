package app.core

import com.mapbox.maps.StylePackLoadProgress
import com.mapbox.maps.StylePackLoadProgressCallback
import kotlin.jvm.internal.Ref

/** Keeps the resource counts of a style pack download in the holders the packs share. */
class StylePackProgressCallback(
    private val tag: String,
    private val completedCount: Ref.IntRef,
    private val totalTilesHolder: Ref.IntRef
) : StylePackLoadProgressCallback {
    override fun run(progress: StylePackLoadProgress) {
        completedCount.element = progress.completedResourceCount.toInt()
        totalTilesHolder.element = progress.requiredResourceCount.toInt()
    }
}
