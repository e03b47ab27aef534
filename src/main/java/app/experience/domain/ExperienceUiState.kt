package app.experience.domain

import app.download.DownloadStatus
import com.zaldelix.feature.experience.domain.model.Tour

/** The experience screen: the tour, where its files are, and its download. */
data class ExperienceUiState(
    val isLoading: Boolean = false,
    val tour: Tour? = null,
    val tourPath: String? = null,
    val isDownloading: Boolean = false,
    val status: DownloadStatus = DownloadStatus.IDLE,
    val progress: Float = 0f,
    val totalMB: String = "",
    val downloadedMB: String = "",
    val percentage: String = ""
)
