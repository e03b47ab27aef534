/*
 * Shows a bitmap in a SubsamplingScaleImageView that can zoom and pan, hosted through AndroidView
 * on a white background, or a text message when no image is given. The factory builds and
 * configures the view once. Later recompositions only reach the update block, which swaps the
 * image when the reference changes.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

@Composable
fun SubsamplingImage(
    image: ImageBitmap?,
    modifier: Modifier = Modifier
) {
    if (image != null) {
        Box(
            modifier = modifier
                .background(Color.White, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The bitmap is set when the view is created and again when a different image is
            // passed later; the view's tag holds the image currently shown.
            AndroidView(
                factory = { context ->
                    SubsamplingScaleImageView(context).apply {
                        setImage(ImageSource.bitmap(image.asAndroidBitmap()))
                        // The tag holds the ImageBitmap itself, not the Android bitmap, so update
                        // can compare it by reference with the parameter.
                        tag = image
                        // Minimum zoom fits the whole image inside the view, and maximum zoom is
                        // capped at a scale of 10.
                        setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                        setMaxScale(10f)
                        setZoomEnabled(true)
                        setPanEnabled(true)
                        setQuickScaleEnabled(true)
                    }
                },
                modifier = Modifier.matchParentSize(),
                update = { view ->
                    if (view.tag !== image) {
                        // The identity check means an equal but new ImageBitmap instance still
                        // reloads, while recompositions with the same instance skip setImage and
                        // leave the view untouched.
                        view.tag = image
                        view.setImage(ImageSource.bitmap(image.asAndroidBitmap()))
                    }
                }
            )
        }
    } else {
        // The message is white text with no background of its own, and it uses its own fillMaxSize
        // modifier instead of the one passed in.
        Text(
            text = "Image not available",
            modifier = Modifier.fillMaxSize(),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
