package app.experience.ui2

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.helpers.CurrentTour
import java.io.File

/** An item image of the open tour, by the file name tour.json gives, from the tour's unzipped folder. */
fun loadImage(fileName: String): ImageBitmap? =
    File("${CurrentTour.tourPath}/exhibits/exhibit_image/$fileName").takeIf { it.exists() }
        ?.let { BitmapFactory.decodeFile(it.path)?.asImageBitmap() }
