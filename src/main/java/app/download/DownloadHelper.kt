/*
 * Manages tour archives on disk. downloadTour either reuses a ZIP already in the tours cache
 * directory or fetches it with okdownload. In that case DownloadListener feeds progress into
 * DownloadStateHolder, a system notification and the caller's callback. unzipTour then extracts
 * the archive into a per-tour, per-language directory and checks that tour.json is there.
 * deleteExistingTourFiles removes both the ZIP and that directory. Milestones report a numeric
 * status to the repository through notifyDownloadStatus, which launches a separate coroutine per
 * report, so nothing orders those reports against each other.
 */
package app.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zaldelix.feature.experience.domain.model.Tour
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import feature.experience.data.ExperienceDataRepositoryImpl
import feature.experience.data.UpdateDownloadStatusFlow
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.liulishuo.okdownload.SpeedCalculator
import di.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Downloads, unzips, reads and deletes tour files, and reports their download status. */
object DownloadHelper {
    /**
     * Clears the cached ZIP first and then the extracted directory, stopping at the first delete
     * that fails. Files that do not exist count as deleted, so a tour with nothing on disk goes
     * straight to onSuccess. When showDeleteNotif is true it reports status 12 up front, then 14
     * on success or 10 on any failure; when it is false, only the callbacks run.
     */
    fun deleteExistingTourFiles(
        showDeleteNotif:Boolean,
        context: Context,
        tourId: Int,
        langId:Int,
        repository: ExperienceDataRepositoryImpl? = null,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // The OS release string goes out as the platform field of every report from this method,
        // so notifyDownloadStatus never falls back to its "Android" default here.
        val platform = Build.VERSION.RELEASE

        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        // Get repository if not provided
        val repo = repository ?: try {
            // A provider failure becomes null; notifyDownloadStatus then only logs, so deletion
            // still runs but sends no reports.
            RepositoryProvider.getRepository()
        } catch (e: Exception) {
            null
        }

        // The reports launched in this scope may still be running after this method has returned
        // and its callbacks have fired.
        val notificationScope = CoroutineScope(Dispatchers.IO)
        // Define paths
        val zipFileName = "tour_${tourId}_${langId}_v1.zip"
        // Same name and directory that downloadTour writes to, so this removes exactly the cached
        // archive a later download would otherwise reuse.
        val zipFile = File(CacheDirectories.getToursDirectory(context), zipFileName) // ZIP file path
        val extractedDirPath = getTourDirectoryPath(context, tourId, langId) // Extracted directory path
        val extractedDir = File(extractedDirPath) // Reference to the extracted directory

        // Notify download status
        if(showDeleteNotif) {
            notifyDownloadStatus(
                notificationScope,
                repo,
                tourId,
                12,
                langId,
                "Download requested",
                platform
            )
        }

        // Start checking for existing files for deletion
        try {
            // Delete the ZIP file if it exists
            if (zipFile.exists() && !zipFile.delete()) {
                // Notify status as 10 if ZIP file deletion fails
                if(showDeleteNotif) {
                    notifyDownloadStatus(
                        notificationScope,
                        repo,
                        tourId,
                        10,
                        langId,
                        "Download requested",
                        platform
                    )
                }
                onError("Failed to delete the ZIP file: ${zipFile.absolutePath}")
                // Returning here leaves the extracted directory untouched.
                return
            }

            // Delete the extracted directory if it exists
            if (extractedDir.exists() && !extractedDir.deleteRecursively()) {
                // Notify status as 10 if deletion fails
                if(showDeleteNotif) {
                    notifyDownloadStatus(
                        notificationScope,
                        repo,
                        tourId,
                        10,
                        langId,
                        "Download requested",
                        platform
                    )
                }
                onError("Failed to delete the extracted directory: $extractedDirPath")
                return
            }

            // Notify status as 14 if deletion is successful
            if(showDeleteNotif) {
                notifyDownloadStatus(notificationScope, repo, tourId, 14, langId, "Download requested", platform)
            }
            onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            // Notify status as 10 if an exception occurs
            if(showDeleteNotif) {
                notifyDownloadStatus(
                    notificationScope,
                    repo,
                    tourId,
                    10,
                    langId,
                    "Download requested",
                    platform
                )
            }
            // e.message may be null, which then appears as the text "null" in the error.
            onError("An error occurred during deletion: ${e.message}")
        }
    }

    /**
     * Builds the extraction directory as text. For example, tourId 7 and langId 2 give "<tours
     * dir>/tour_7_2", next to tour_7_2_v1.zip. downloadTour, DownloadListener and
     * deleteExistingTourFiles all take the path from here.
     */
    fun getTourDirectoryPath(context: Context, tourId: Int, langId:Int): String {
        return "${CacheDirectories.getToursDirectory(context)}/tour_${tourId}_${langId}"
    }

    // Helper function to notify download status asynchronously
    fun notifyDownloadStatus(
        coroutineScope: CoroutineScope,
        repository: ExperienceDataRepositoryImpl?,
        tourId: Int,
        statusId: Int,
        langId: Int,
        message: String,
        platform: String?
    ) {
        // Skip if repository is null
        if (repository == null) {
            // With no repository the report is dropped at once and no coroutine is launched.
            Log.d("Download", "Cannot notify status: repository is null")
            return
        }

        // Returns immediately after launching; two reports sent back to back on Dispatchers.IO can
        // reach the repository in either order.
        coroutineScope.launch {
            try {
                // Default parameters for download status
                val defaultPlatform = "Android"
                // deviceName carries the OS release string and deviceModel the SDK level as text,
                // for example "14" and "34".
                val defaultDeviceName = Build.VERSION.RELEASE
                val defaultDeviceModel = Build.VERSION.SDK_INT.toString()

                // Failures arrive two ways: catch handles exceptions thrown by the flow, and
                // onFailure handles a Result holding an error. Both only log, so a lost report
                // never reaches the caller.
                UpdateDownloadStatusFlow(
                    repository = repository,
                    tourId = tourId,
                    statusId = statusId,
                    langId = langId,
                    message = message,
                    platform = platform ?: defaultPlatform,
                    deviceName = defaultDeviceName,
                    deviceModel = defaultDeviceModel
                )
                    .catch { e ->
                        Log.e("Download", "Failed to notify download status: ${e.message}")
                    }
                    .collect { result ->
                        // Observe the Result wrapper for success or error
                        result.onSuccess { response ->
                            Log.d("Download", "Download status updated successfully: tourId=$tourId, statusId=$statusId")
                        }.onFailure { throwable ->
                            Log.e("Download", "Error updating download status: ${throwable.message}")
                        }
                    }
            } catch (e: Exception) {
                // Catches what escapes the flow operators, such as an exception while building the
                // flow, so it is logged here rather than left to the scope.
                Log.e("Download", "Exception while notifying download status: ${e.message}")
            }
        }
    }

    // Helper function to parse JSON into a Tour object
    fun parseTour(json: String): Tour {
        // The TypeToken gives Gson Tour as a reflective Type; malformed JSON throws from fromJson
        // and is not caught here.
        val gson = Gson()
        val type: Type = object : TypeToken<Tour>() {}.type
        return gson.fromJson(json, type)
    }

    // Helper function to read content from a file
    fun readFileText(filePath: String): String? {
        // Null means the file is missing or could not be read; an existing empty file gives an
        // empty string.
        return try {
            val file = File(filePath)
            if (file.exists()) file.readText() else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Called from taskStart, from every progress event and from taskEnd, so the channel is
     * registered again each time; registering an existing id again is allowed. Every post uses id
     * 1001, so each one replaces the previous notification rather than adding another.
     */
    fun showDownloadNotification(context: Context, progress: Int) {
        val channelId = "download_channel"
        val notificationId = 1001

        // On Android 13 and later the method returns silently without POST_NOTIFICATIONS, so
        // progress still reaches DownloadStateHolder and onProgress but nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        // Create channel
        val channel = NotificationChannel(
            channelId,
            "Download Progress",
            NotificationManager.IMPORTANCE_LOW
        ).apply { description = "Updates for ongoing file downloads" }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle("Download in Progress")
            setContentText("Downloading file...")
            setSmallIcon(android.R.drawable.stat_sys_download)
            priority = NotificationCompat.PRIORITY_LOW
            setOngoing(true) // user can't dismiss
            // The max of 100 matches the whole percent that progress passes, so 50 draws half the
            // bar; false keeps the bar determinate.
            setProgress(100, progress, false)
        }

        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }


    // Main download function
    fun downloadTour(
        context: Context,
        tourId: Int,
        langId: Int,
        onDownloadProgress: (Float,String,String,String) -> Unit,
        onFailure: () -> Unit,
        onSuccess: (String) -> Unit,
        repository: ExperienceDataRepositoryImpl? = null,
        message: String? = null,
        platform: String? = null,
        version: String? = null
    ) {
        // Get repository if not provided
        val repo = repository ?: try {
            RepositoryProvider.getRepository()
        } catch (e: Exception) {
            null
        }

        // Marks the state IN_PROGRESS and sends status 1 before looking at the disk, then takes
        // one of two routes. A ZIP already in the tours directory is unzipped on the calling
        // thread with no network use. Otherwise okdownload fetches it and DownloadListener
        // finishes the work.
        val notificationScope = CoroutineScope(Dispatchers.IO)

        // Define file URL and local paths
        // The tours.url setting points the tour-file host at another server.
        val fileUrl = System.getProperty("tours.url", "https://files.downloads.example/") + "tours/tour_${tourId}_${langId}_v1.zip"
        val zipFileName = "tour_${tourId}_${langId}_v1.zip"
        val toursDirectory = CacheDirectories.getToursDirectory(context)
        // The download target and the cached-ZIP check use this same file. A ZIP left by an
        // earlier run, for example after an unzip IOException, is therefore picked up here instead
        // of being downloaded again.
        val zipFile = File(toursDirectory, zipFileName)

        // Update download state to IN_PROGRESS
        DownloadStateHolder.setState(
            DownloadState(
                tourId = tourId,
                langId = langId,
                status = DownloadStatus.IN_PROGRESS,
            )
        )

        // Notify that download was requested
        notifyDownloadStatus(
            notificationScope,
            repo,
            tourId,
            1,
            langId,
            "Download requested",
            platform
        )


        // Handle existing ZIP file
        if (zipFile.exists()) {
            // Built as text, but names the same file as zipFile.
            val zipFilePath = "$toursDirectory/$zipFileName"
            val targetDirectoryPath = getTourDirectoryPath(context, tourId, langId)

            // message is whatever the caller passed. startDownload passes null, and unzipTour then
            // sends none of its own status reports on this route.
            val unzipSuccess = unzipTour(
                zipFilePath, targetDirectoryPath, tourId, langId, repo, message, platform, notificationScope
            )
            if (unzipSuccess) {
                // The key joins the ids, so tourId 7 and langId 2 give "7_2".
                DownloadStateHolder.complete("${tourId}_$langId")
                onSuccess(targetDirectoryPath)
            } else {
                // A cached ZIP that cannot be extracted is removed so the next call downloads it again.
                if (!zipFile.delete()) Log.d("Download", "Could not delete the ZIP file: $zipFilePath")
                DownloadStateHolder.reset()
                onFailure()
            }
            return
        }

        // Create and execute download task
        val task = DownloadTask.Builder(fileUrl, zipFile).apply {
            // okdownload then calls DownloadListener on its own worker threads.
            // onDownloadProgress, onSuccess and onFailure therefore do not run on the main thread,
            // and UI callers must switch threads themselves.
            setAutoCallbackToUIThread(false)
            // One connection means a single block, so blockEnd logs only block 0.
            setConnectionCount(1)
        }.build()

        // enqueue returns at once; the outcome arrives only through the listener's taskEnd.
        task.enqueue(
            DownloadListener(context, tourId, langId, repo, notificationScope, platform, onDownloadProgress, onFailure, onSuccess)
        )
    }

    // Helper to start download with default values
    fun startDownload(
        context: Context,
        tourId: Int,
        langId: Int,
        onProgress: (Float, String, String, String) -> Unit,
        onFailure: () -> Unit,
        onSuccess: (String) -> Unit
    ) {
        // Supplies the OS release as platform and the app version name, and leaves repository and
        // message null.
        val platform = Build.VERSION.RELEASE

        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        downloadTour(
            context = context,
            tourId = tourId,
            langId = langId,
            onDownloadProgress = onProgress,
            onFailure = onFailure,
            onSuccess = onSuccess,
            repository = null, // Will get from provider if needed
            message = null,
            platform = platform,
            version = version
        )
    }

    // Helper function to unzip tour files
    fun unzipTour(
        zipFilePath: String,
        targetDirectoryPath: String,
        tourId: Int?,
        langId: Int?,
        repository: ExperienceDataRepositoryImpl?,
        message: String?,
        platform: String?,
        scope: CoroutineScope?
    ): Boolean {
        // Returns true only when extraction finished without an IOException and tour.json sits
        // directly in the target directory. Exceptions of other types are not caught and reach the
        // caller.
        val zipFile = File(zipFilePath)
        if (!zipFile.exists() || !zipFile.isFile) {
            Log.d("Download", "The ZIP file does not exist: $zipFilePath")
            return false
        }

        // Any earlier extraction is wiped first. mkdirs returns false while the directory still
        // exists, so a partial delete ends the unzip here. Because apply is inline, the return
        // inside it leaves unzipTour itself.
        val targetDirectory = File(targetDirectoryPath).apply {
            if (exists()) deleteRecursively()
            if (!mkdirs()) {
                Log.d("Download", "Could not create target directory: $targetDirectoryPath")
                return false
            }
        }

        try {
            // Taken after the directory exists, so links in its path resolve the same way as in
            // each entry's path.
            val targetCanonicalPath = targetDirectory.canonicalPath
            ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zipInputStream ->
                val buffer = ByteArray(1024)
                var zipEntry: ZipEntry? = zipInputStream.nextEntry
                while (zipEntry != null) {
                    // The canonical form of each joined path must start with the target path plus
                    // a separator. With target /c/tours/tour_7_2, "img/a.png" passes, while
                    // "../x.json" resolves to /c/tours/x.json and is skipped. "../tour_7_22/a" is
                    // also skipped, because the trailing separator stops a sibling name from
                    // matching the prefix.
                    val filePath = "$targetDirectoryPath/${zipEntry.name}"
                    // Skip entries that would resolve outside the target directory
                    if (!File(filePath).canonicalPath.startsWith(targetCanonicalPath + File.separator)) {
                        Log.d("Download", "Skipping entry outside target directory: ${zipEntry.name}")
                    } else if (zipEntry.isDirectory) {
                        File(filePath).apply {
                            if (!exists() && !mkdirs()) {
                                Log.d("Download", "Could not create directory: $filePath")
                            }
                        }
                    } else {
                        val file = File(filePath)
                        // Parent folders are created here as well, since a ZIP can list a file
                        // before its directory entry or without one.
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use { fileOutputStream ->
                            var length: Int
                            // read returns -1 at the end of the current entry, which ends the
                            // copy; the same 1024-byte buffer serves every file.
                            while (zipInputStream.read(buffer).also { length = it } > 0) {
                                fileOutputStream.write(buffer, 0, length)
                            }
                        }
                    }
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.nextEntry
                }
            }

            // The archive is removed after a clean extraction even if tour.json then turns out to
            // be missing, so that failure leaves no ZIP to reuse. After an IOException the ZIP
            // stays on disk.
            if (!zipFile.delete()) Log.d("Download", "Could not delete the ZIP file: $zipFilePath")
        } catch (e: IOException) {
            Log.d("Download", "Error unzipping the file: ${e.message}")
            // Status reports here need repository, message and scope all non-null; tourId and
            // langId are then asserted non-null.
            if (repository != null && message != null && scope != null) {
                notifyDownloadStatus(scope, repository, tourId!!, 19, langId!!, "Error unzipping: ${e.message}", platform)
            }
            return false
        }

        // tour.json must be at the top of the target directory; a copy only in a subfolder counts
        // as missing.
        val tourFilePath = "$targetDirectoryPath/tour.json"
        val tourFile = File(tourFilePath)
        return if (tourFile.exists() && tourFile.isFile) true else {
            Log.d("Download", "The JSON file was not found after unzipping: $tourFilePath")
            if (repository != null && message != null && scope != null) {
                notifyDownloadStatus(scope, repository, tourId!!, 10, langId!!, "JSON file not found after extraction", platform)
            }
            false
        }
    }

    /**
     * Follows one tour zip download: progress goes to the state holder, the notification and
     * onProgress; a finished zip is unzipped, a failed download or unzip is reported.
     */
    class DownloadListener(
        val context: Context,
        val tourId: Int,
        val langId: Int,
        val repository: ExperienceDataRepositoryImpl?,
        val scope: CoroutineScope,
        val platform: String?,
        val onProgress: (Float, String, String, String) -> Unit,
        val onFailure: () -> Unit,
        val onSuccess: (String) -> Unit
    ) : DownloadListener4WithSpeed() {
        /**
         * Length stored by infoReady and used as the denominator of every progress fraction; it
         * starts at 0.
         */
        private var totalSize = 0L

        /**
         * Sends status 2, shows an empty bar and reports zero to the caller before any bytes
         * arrive.
         */
        override fun taskStart(task: DownloadTask) {
            // Notify download start
            notifyDownloadStatus(scope, repository, tourId, 2, langId, "Download started", platform)
            showDownloadNotification(context, 0)

            onProgress(0f, "0 MB", "0 MB", "0%")
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
            Log.d("Download", "Connecting to server...")
        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
            Log.d("Download", "Connected to server")
        }

        override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
            totalSize = info.totalLength
        }

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
        }

        // Publish the overall progress as a fraction, MB totals and a percentage
        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
            val currentBytes = currentOffset.toFloat()
            val totalBytes = totalSize.toFloat()
            // Example: 5,242,880 of 10,485,760 bytes gives 0.5, "5.00 MB", "10.00 MB" and "50%".
            val progress = currentBytes / totalBytes
            // toInt truncates, so 99.9 percent shows as 99.
            val percent = (100 * progress).toInt()
            val megabyte = 1048576f
            // String.format uses the default locale, so the decimal separator may be a comma, as
            // in "5,00 MB".
            val total = String.format("%.2f MB", totalBytes / megabyte)
            val current = String.format("%.2f MB", currentBytes / megabyte)
            val percentage = "$percent%"
            DownloadStateHolder.updateProgress(progress, total, current, percentage)
            showDownloadNotification(context, percent)
            onProgress(progress, total, current, percentage)
        }

        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {
            Log.d("Download", "Block $blockIndex downloaded")
        }

        /**
         * One branch ends in DownloadStateHolder.complete plus onSuccess, the other in reset plus
         * onFailure.
         */
        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
            val notificationManager = NotificationManagerCompat.from(context)
            // Only COMPLETED leads to unzipping. Every other cause takes the failure branch.
            if (cause == EndCause.COMPLETED) {
                showDownloadNotification(context, 100)
                // This call puts "100%" in the total and current slots, which progress fills with
                // MB text.
                DownloadStateHolder.updateProgress(1f, "100%", "100%", "100%")
                // Cancelled right after the 100 percent post, so the bar disappears before
                // unzipping starts; 1001 must match the id used in showDownloadNotification.
                notificationManager.cancel(1001)
                val tourDirPath = getTourDirectoryPath(context, tourId, langId)

                // Extraction runs on okdownload's callback thread. message is non-null here, so
                // unzipTour sends its own status 19 or 10 reports.
                val isZipFile = unzipTour(
                    task.file!!.absolutePath, tourDirPath, tourId, langId, repository, "Download finished", platform, scope
                )

                if (isZipFile) {
                    DownloadStateHolder.complete("${tourId}_$langId")
                    onSuccess(tourDirPath)
                } else {
                    // Sent in addition to any report unzipTour already made.
                    notifyDownloadStatus(scope, repository, tourId, 19, langId, "Error during unzip process", platform)
                    DownloadStateHolder.reset()
                    Log.d("Download", "Error during unzip or JSON file not found")
                    onFailure()
                }
            } else {
                // With realCause null the cause name is used, so EndCause.CANCELED gives "Error
                // downloading ZIP: CANCELED".
                val error = "Error downloading ZIP: ${realCause?.message ?: cause.name}"
                notifyDownloadStatus(scope, repository, tourId, 16, langId, error, platform)
                DownloadStateHolder.reset()
                notificationManager.cancel(1001)
                Log.d("Download", "Download failed")
                onFailure()
            }
        }
    }
}
