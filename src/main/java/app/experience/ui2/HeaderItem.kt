/*
 * Draws a full-width header row holding one 90dp column that stacks an optional title, an optional
 * 40dp icon and a tappable prefix-plus-value line. Each part appears only when its argument is
 * non-null, and the text line needs both prefix and value. Taps on that line call onClick, which
 * defaults to the do-nothing EmptyHeaderAction. Nothing is laid out beside the column, so the rest
 * of the row stays empty.
 */
package app.experience.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import com.ralvaren.ralvaren.R

/**
 * Every argument is nullable, so callers can drop any part; with all of them null the row still
 * takes up an empty 90dp column plus its padding.
 */
@Composable
fun showHeader(
    title: String?,
    prefix: String?,
    value: String?,
    icon: ImageBitmap?,
    onClick: () -> Unit = EmptyHeaderAction,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The column is fixed at 90dp wide with 16dp end padding, so a long title wraps inside
        // those 90dp rather than widening the header.
        Column(
            modifier = Modifier
                .padding(end = 16.dp)
                .width(90.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            title?.let {
                Text(
                    title,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = TextStyle(
                        color = Color(0xFF161616),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = AppFonts.fontFamily,
                    ),
                )
            }
            icon?.let {
                Image(
                    bitmap = icon,
                    contentDescription = stringResource(R.string.cd_tour_icon),
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.White),
                    contentScale = ContentScale.Crop,
                )
            }
            // weight(1f) here is the ColumnScope weight, so it acts on the vertical axis of the
            // enclosing column, not on width.
            Column(modifier = Modifier.weight(1f)) {
                prefix?.let {
                    // Both prefix and value must be non-null; if either is null nothing is drawn
                    // here and onClick can never fire.
                    value?.let {
                        // Prefix in the base style, value highlighted
                        val text = buildAnnotatedString {
                            append(prefix)
                            // The space keeps the two parts apart: prefix "Total" and value "5"
                            // render as "Total 5", with only "5" in red.
                            append(" ")
                            withStyle(SpanStyle(color = Color.Red)) {
                                append(value)
                            }
                        }
                        // clickable is placed before padding, so the 8dp start and 48dp top
                        // padding are part of the tap area.
                        Text(
                            text,
                            modifier = Modifier
                                .clickable { onClick() }
                                .padding(start = 8.dp, top = 48.dp),
                            style = TextStyle(
                                color = Color(0xFF161616),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = AppFonts.fontFamily,
                            ),
                        )
                    }
                }
            }
        }
    }

}
