/*
 * Starts SimpleMediaService under Robolectric and plays a generated silent WAV file through its
 * player. It then checks that the playback notification appears and that its tap intent opens
 * SdkActivity for the current tour, flagged as coming from the notification. CurrentTour's product
 * and language ids are set first, and the intent is expected to carry that product id.
 */
package com.zaldelix.player.service

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.test.core.app.ApplicationProvider
import app.helpers.CurrentTour
import com.zaldelix.core.presentation.SdkActivity
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SimpleMediaServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aStoryInThePlayerPostsTheNotificationThatReopensTheTour() {
        CurrentTour.productId = 101
        CurrentTour.productLangId = 2
        // Written to a real file in the cache directory so the player has local media it can
        // decode.
        val wav = File(context.cacheDir, "story.wav").apply { writeBytes(silentWav()) }
        val service = Robolectric.buildService(SimpleMediaService::class.java).create().get()
        service.player.setMediaItem(MediaItem.fromUri(Uri.fromFile(wav)))
        service.player.prepare()
        service.player.play()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Polls up to 50 rounds, each advancing the looper 100 ms and sleeping 20 ms, until
        // notification 200 is posted.
        for (i in 1..50) {
            if (notifications.getNotification(200) != null) break
            ShadowLooper.idleMainLooper(100, MILLISECONDS)
            Thread.sleep(20)
        }
        val notification = notifications.getNotification(200)
        assertNotNull(notification)
        // Robolectric keeps the Intent a PendingIntent was built from, so its target and extras
        // can be checked without firing it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SdkActivity::class.java.name, intent.component!!.className)
        assertEquals(101, intent.getIntExtra("productId", 0))
        // The extra defaults to false here, so it must be present and true.
        assertTrue(intent.getBooleanExtra("fromNotification", false))
    }

    /** One second of 8 kHz 16-bit mono silence. */
    private fun silentWav(): ByteArray {
        // 8000 samples per second × 2 bytes per sample × 1 channel × 1 s gives 16000 bytes of
        // sample data.
        val data = 16000
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size is the whole file, 44 + data, minus the 8 bytes of the RIFF tag and
            // the size field itself, hence 36 + data.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray())
            // The fmt chunk holds a size of 16, PCM format 1, one channel, 8000 Hz, a byte rate of
            // 16000, a block align of 2 and 16 bits per sample; the bytes after the header stay as
            // allocated, all zero, which is the silence.
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
    }
}
