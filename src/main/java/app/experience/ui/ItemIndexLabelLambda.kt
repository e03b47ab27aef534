/*
 * Lazy-list item that shows an item's one-based position in the list followed by its name, as a
 * bold 20sp dark line with 30dp horizontal padding.
 */
package app.experience.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.material.Text
import app.theme.AppFonts
import com.zaldelix.feature.experience.domain.model.Item

class ItemIndexLabelLambda( val items: List<Item>, val item: Item? ) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        // indexOf gives -1 when the item is null or absent, so the label then starts with 0; an
        // item at index 2 reads "3. name".
        val intValue=items.indexOf(item) + 1
        val modifier: Modifier = Modifier.padding(horizontal = 30.dp)
        Text(
            text="$intValue. ${item?.name ?: ""}",
            modifier=modifier,
            style=TextStyle(
                color=Color(0xFF161616),
                fontSize=20.sp,
                fontWeight=FontWeight(700),
                fontFamily=AppFonts.fontFamily
            ),
        )
    }
}
