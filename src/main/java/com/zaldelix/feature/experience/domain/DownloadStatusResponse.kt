package com.zaldelix.feature.experience.domain

/** The answer to a download status report. */
data class DownloadStatusResponse(val success: Boolean?)
