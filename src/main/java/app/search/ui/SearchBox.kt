/*
 * Shows a full-width, 50 dp tall row holding a disabled, shimmering `TextField` whose text is
 * always empty. Its placeholder and trailing slots reuse the two lambdas from `SearchStrings`, so
 * what shows is the "Find" hint and the round search button.
 */
package app.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer

@Composable
fun SearchBox(modifier: Modifier = Modifier) {
    // The caller's modifier only shapes this outer `Box`, and `CenterStart` pins the field to the
    // left of the row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        val customTextStyle = TextStyle(color = Color.Black)
        // Built from a fresh `Modifier`, so nothing from the caller reaches the field. No
        // `Shimmer` instance is passed, so this sweep isn't shared with any other shimmer in this
        // file.
        val shimmerModifier = Modifier.fillMaxWidth(1f).shimmer()

        // The value is fixed at the empty string and `onValueChange` drops every edit, so the
        // placeholder always shows. `enabled = false` also blocks focus. The 25 dp corner radius
        // is half the `Box`'s 50 dp height.
        TextField(
            value = "",
            onValueChange = { },
            modifier = shimmerModifier,
            enabled = false,
            readOnly = false,
            textStyle = customTextStyle,
            label = null,
            placeholder = SearchStrings.findLabel,
            leadingIcon = null,
            trailingIcon = SearchStrings.searchLabel,
            singleLine = true,
            shape = RoundedCornerShape(25.dp),
            colors = TextFieldDefaults.colors(focusedContainerColor = Color.White)
        )
    }
}
