package util

import app.download.DownloadHelper
import com.ralvaren.ralvaren.app.ClioMuseApplication
import java.io.File

/** Answers whether a tour's files for a language are on the device. */
object EventLogger {
    /** A tour is downloaded once its unzipped folder tours/tour_<tourId>_<langId> holds tour.json. */
    @JvmStatic
    fun isTourDownloaded(tourId: Int, langId: Int): Boolean =
        File(DownloadHelper.getTourDirectoryPath(ClioMuseApplication.getInstance(), tourId, langId), "tour.json").exists()
}
