/*
 * Tests DownloadHelper on tour 101 in language 2. A download reports progress up to 100%, unzips a
 * tour.json that parses and marks 101_2 completed in DownloadStateHolder, and
 * deleteExistingTourFiles then removes the folder. A truncated cached zip fails one call, and the
 * next call downloads the tour. unzipTour drops an entry whose name climbs out of the target
 * folder and returns false for a broken zip.
 */
package app.download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.DeviceRule

@RunWith(RobolectricTestRunner::class)
class DownloadHelperTest {
    @get:Rule val device = DeviceRule()
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun downloadUnzipsTheTourWithProgressAndRemoveDeletesIt() {
        val percents = mutableListOf<String>()
        var path: String? = null
        // One count, released by either the failure or the success callback, so a failure ends the
        // wait instead of running to the timeout.
        val done = CountDownLatch(1)
        DownloadHelper.startDownload(context, 101, 2, { _, _, _, p -> percents += p }, { done.countDown() }) {
            path = it; done.countDown()
        }
        assertTrue(done.await(30, SECONDS))
        val tour = DownloadHelper.parseTour(DownloadHelper.readFileText("$path/tour.json")!!)
        assertEquals("Athens Old Town Audio Walk", tour.name)
        assertTrue(tour.items!!.first().stories!!.isNotEmpty())
        assertEquals("100%", percents.last())
        // Completions are keyed as tourId_langId.
        assertTrue("101_2" in DownloadStateHolder.completedIds.value)

        var removed = false
        DownloadHelper.deleteExistingTourFiles(false, context, 101, 2, null, { removed = true }, {})
        assertTrue(removed)
        assertFalse(File(path!!).exists())
    }

    @Test
    fun aBrokenCachedZipFailsOnceAndTheNextCallDownloadsTheTour() {
        // Plants a cached zip under the name tour_101_2_v1.zip, which the next startDownload picks
        // up and fails on.
        val zip = File(CacheDirectories.getToursDirectory(context), "tour_101_2_v1.zip")
        ZipOutputStream(FileOutputStream(zip)).use { z ->
            z.putNextEntry(ZipEntry("tour.json")); z.write(ByteArray(500)); z.closeEntry()
        }
        // Cuts the file to its first 40 bytes, leaving a zip that can't be read.
        zip.writeBytes(zip.readBytes().copyOf(40))
        var failed = false
        DownloadHelper.startDownload(context, 101, 2, { _, _, _, _ -> }, { failed = true }) {}
        // The failure is asserted right after startDownload returns, with no wait, so a plain flag
        // is enough.
        assertTrue(failed)

        var path: String? = null
        val done = CountDownLatch(1)
        DownloadHelper.startDownload(context, 101, 2, { _, _, _, _ -> }, { done.countDown() }) { path = it; done.countDown() }
        assertTrue(done.await(30, SECONDS))
        assertTrue(File("$path/tour.json").exists())
    }

    @Test
    fun unzipSkipsEntriesOutsideTheTourFolderAndFailsOnABrokenZip() {
        val dir = context.cacheDir
        val zip = File(dir, "slip.zip")
        ZipOutputStream(FileOutputStream(zip)).use { z ->
            for (name in listOf("tour.json", "../evil.txt")) {
                z.putNextEntry(ZipEntry(name)); z.write("{}".toByteArray()); z.closeEntry()
            }
        }
        val broken = File(dir, "broken.zip").apply { writeBytes(zip.readBytes().copyOf(40)) }
        // The good entry still unzips, so skipping the bad one doesn't make the call fail.
        assertTrue(DownloadHelper.unzipTour(zip.path, "$dir/t", 1, 2, null, null, null, null))
        assertFalse(File(dir, "evil.txt").exists())

        assertFalse(DownloadHelper.unzipTour(broken.path, "$dir/b", 1, 2, null, null, null, null))
    }
}
