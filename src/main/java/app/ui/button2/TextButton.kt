/*
 * Draws a full-width bordered button 44 dp tall, taking its colors, border, corner radius and font
 * from the shared button style resolved against the current context. The enabled flag sets the
 * content alpha through a composition local. The label color reads that alpha back, so a disabled
 * button dims only its text. The inner content centers the label and, when selected is true, lays
 * a loading indicator over it at the end.
 */
package app.ui.button2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.ui.theme.AppStyles
import app.ui.theme.backgroundColor
import app.ui.theme.borderColor
import app.ui.theme.contentColor

/**
 * A full-width text button styled from the app's button style.
 *
 * @param label Primary button label.
 * @param enabled Whether the button is interactable.
 * @param onButtonClick Called when the button is clicked.
 * @param selected Whether a loading indicator is shown at the end of the button.
 */
@Composable
fun TextButton(
  label: String,
  enabled: Boolean,
  onButtonClick: () -> Unit,
  modifier: Modifier = Modifier,
  selected: Boolean = false,
) {
  val context = LocalContext.current
  val style = AppStyles.button
  val backgroundColor = Color(style.backgroundColor(context))
  val contentColor = Color(style.contentColor(context))
  val borderColor = Color(style.borderColor(context))
  val border = BorderStroke(style.shape.borderWidth, borderColor)
  val shape = RoundedCornerShape(style.shape.cornerRadius)
  val fontRes = style.text.fontRes
  // A null font resource falls back to the default family instead of loading a font.
  val fontFamily = if (fontRes != null) FontFamily(Font(fontRes)) else FontFamily.Default
  val textStyle = TextStyle(fontSize = style.text.fontSize, fontFamily = fontFamily)

  // The alpha provided here is read below when the label color is built. Without it a disabled
  // label would keep full opacity.
  CompositionLocalProvider(
      LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled,
  ) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
      // The disabled background is set equal to the enabled one. A disabled button therefore keeps
      // its fill and shows its state only through the dimmed label.
      androidx.compose.material.TextButton(
          onClick = onButtonClick,
          modifier = Modifier.fillMaxWidth().height(44.dp),
          enabled = enabled,
          shape = shape,
          border = border,
          colors = ButtonDefaults.buttonColors(
              backgroundColor = backgroundColor,
              disabledBackgroundColor = backgroundColor,
          ),
      ) {
        TextButtonContent(
            label = label,
            color = contentColor.copy(alpha = LocalContentAlpha.current),
            textStyle = textStyle,
            selected = selected,
        )
      }
    }
  }
}

/**
 * The centered label of [TextButton], with an optional loading indicator at its end.
 */
@Composable
fun TextButtonContent(
    label: String,
    color: Color,
    textStyle: TextStyle,
    selected: Boolean,
) {
  // The constraints scope supplies maxWidth for the indicator box, so both children overlap in the
  // same space.
  BoxWithConstraints(contentAlignment = Alignment.CenterStart) {
    Text(
        label,
        modifier = Modifier.align(Alignment.Center),
        color = color,
        style = textStyle,
    )
    if (selected) {
      // Stretching this box to maxWidth lets CenterEnd pin the indicator to the far edge, 8 dp in,
      // rather than next to the centered label.
      Box(Modifier.width(maxWidth).padding(end = 8.dp)) {
        LoadingIndicator(
            modifier = Modifier.align(Alignment.CenterEnd),
            color = MaterialTheme.colors.onPrimary,
        )
      }
    }
  }
}
