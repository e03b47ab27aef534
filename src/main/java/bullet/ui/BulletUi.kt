/*
 * Wraps a Bullet model for the UI, turning its optional HTML title and content into rich text and
 * its default icon into a remote image source.
 */
package bullet.ui

import com.stripe.android.financialconnections.model.Bullet
import model.ImageSource
import model.TextValue

data class BulletUI(
    val title: TextValue?,
    val content: TextValue?,
    val imageResource: ImageSource?
) {
    companion object {

        fun fromBullet(bullet: Bullet) : BulletUI {
            val icon = bullet.icon?.default?.let { ImageSource.Remote(it) }

            // A missing title or content stays null rather than becoming empty rich text.
            val title = bullet.title?.let { title -> TextValue.Rich(fromHtml(title)) }
            val content = bullet.content?.let { content -> TextValue.Rich(fromHtml(content)) }

            return BulletUI(title, content, icon)
        }
    }
}
