package app.helpers

import com.zaldelix.feature.experience.domain.model.Tour

/** The tour open now: its content, the folder its files were unzipped to, and its product ids. */
object ColorHelper {
    var tour: Tour? = null
    var tourPath: String? = null
    var productId: Int = 0
    var productLangId: Int = 0
    var storageDir: String = ""
}
