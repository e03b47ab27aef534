/*
 * Supplies PlayerNotificationManager with the title, text, tap intent and artwork of the current
 * item, read from player.mediaMetadata each time the notification is rebuilt. A null title or
 * subtitle becomes empty text. The tap intent is the one PendingIntent given at construction.
 * Artwork loads asynchronously through Glide and arrives via ArtworkTarget, so a notification is
 * first shown without a large icon.
 */
package app.player.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.media3.common.Player
import androidx.media3.ui.PlayerNotificationManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PlayerNotificationAdapter(
    private val context: Context,
    private val contentIntent: PendingIntent
) : PlayerNotificationManager.MediaDescriptionAdapter{
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return contentIntent
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        return player.mediaMetadata.subtitle ?: ""
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        return player.mediaMetadata.title ?: ""
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        val glide = Glide.with(context)
            .asBitmap()

        val artworkUri = player.mediaMetadata.artworkUri
        // ALL caches the source and the decoded result, so the same artwork on a later rebuild is
        // read from disk; with a null uri or a failed load, no bitmap reaches the callback.
        glide.load(artworkUri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(ArtworkTarget(callback))
        // Null means no icon is ready yet; PlayerNotificationManager rebuilds the notification
        // once callback.onBitmap delivers one.
        return null
    }


    class ArtworkTarget(
        private val callback: PlayerNotificationManager.BitmapCallback
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            // Handing the bitmap over makes PlayerNotificationManager repost the notification with
            // it as the large icon.
            callback.onBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // No-op
        }
    }
}
