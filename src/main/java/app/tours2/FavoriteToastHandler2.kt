/*
 * Function object that shows a short toast reporting the favorite flag it is invoked with.
 */
package app.tours2

import android.content.Context
import android.widget.Toast

class FavoriteToastHandler2 (private val context: Context) : (Boolean) -> Unit {
     override fun invoke(isFavorite: Boolean) {
        val message = "The tour isFavorite1 $isFavorite"
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
