package app.download

import com.zaldelix.feature.experience.domain.model.Item
import com.google.gson.Gson
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

/**
 * Listener for clicks on map point annotations; decodes the clicked
 * annotation's data into an [Item]
 */
class PointClickListener(
    private val onPointClick: (Item) -> Unit
) : OnPointAnnotationClickListener {
    override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        // The annotation data must be JSON whose field names match Item; Gson leaves unmatched
        // fields at their defaults.
        val item = Gson().fromJson(
            annotation.getData().toString(),
            Item::class.java
        )
        onPointClick(item)
        // Returning true marks the click as handled by this listener.
        return true
    }
}
