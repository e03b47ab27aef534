package purchases

import android.util.Log
import app.helpers.CurrentTour
import app.download.DownloadHelper

internal fun getTourFromJsonCoroutine(path: String) {
    val tourJsonPath = "$path/tour.json"
    // An unreadable file is logged and the function returns, leaving CurrentTour.tour and
    // tourPath as they were.
    when (val jsonString = DownloadHelper.readFileText(tourJsonPath)) {
        null -> {
            Log.e("Download", "No se pudo leer el archivo JSON: $tourJsonPath")
            return
        }
        else -> {
            val currentTour = DownloadHelper.parseTour(jsonString)
            // Example: indices 0,1,2 become 1,2,3. If the first index is 1, indices stay as they
            // are. A null index becomes 2 when shifting and 1 otherwise.
            val shouldAdd =
                (currentTour.items?.getOrNull(0)?.index ?: 0) <=
                    0 // true si el primer índice es 0 o falta y, por lo tanto, hay que correr todos los
            // índices adding 1
            CurrentTour.tour =
                currentTour.copy(
                    items =
                        currentTour.items?.map { item ->
                            //Corrección en el index, La primera parada debe de ser 1
                            item.copy(
                                index = (item.index ?: 1) + if (shouldAdd) 1 else 0
                            )
                        })

            CurrentTour.tourPath = path
        }
    }
}
