/*
 * Lists the one-off events the experience screen reacts to; most carry no data, while ShowMessage
 * carries its text and NavigateToApp a tour id and a language id, each possibly null.
 */
package app.experience.domain

/** One-off events of the experience screen. */
sealed class ExperienceEvent {
    data class ShowMessage(val message: String) : ExperienceEvent()
    object TourError : ExperienceEvent()
    object ShowTourError : ExperienceEvent()
    object NavigateToDetail : ExperienceEvent()
    object DismissTourNotFoundModal : ExperienceEvent()
    object MapDownloadFailed : ExperienceEvent()
    data class NavigateToApp(val tourId: Int?, val langId: Int?) : ExperienceEvent()
    object DownloadFailed : ExperienceEvent()
    object DownloadComplete : ExperienceEvent()
    object NavigateToTour : ExperienceEvent()
}
