package app.helpers

import com.zaldelix.feature.experience.domain.model.Tour

/** The tour open now: its content, the folder its files were unzipped to, and its product ids. */
object CurrentTour {
    var tour: Tour? = null
    var tourPath: String? = null
    var productId: Int = 0
    var productLangId: Int = 0

    /** Minutes and seconds, e.g. 75000 ms gives "01:15". */
    fun formatTime(ms: Long): String = "%02d:%02d".format(ms / 60000, ms / 1000 % 60)
    var storageDir: String = ""
}
