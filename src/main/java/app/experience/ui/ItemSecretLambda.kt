/*
 * Lazy-list item that shows an item's secret text at 14sp regular weight with 20sp line height, in
 * the same dark colour and font as the index label, padded 30dp on each side horizontally.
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

class ItemSecretLambda( val item: Item? ) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        // A null item yields an empty string, so the Text is still emitted, just with empty
        // content.
        Text(
            text=item?.secret ?: "",
            modifier=Modifier.padding(
                horizontal = 30.dp
            ),
            style=TextStyle(
                color=Color(0xFF161616),
                fontSize=14.sp,
                fontWeight=FontWeight(400),
                fontFamily=AppFonts.fontFamily,
                lineHeight=20.sp
            ),
        )
    }
}
