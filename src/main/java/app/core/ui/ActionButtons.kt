/*
 * Jetpack Compose button composables that share one look: a TextButton whose modifier chain draws
 * a rounded background, sometimes with a border, around a styled Text in AppFonts, with colors
 * picked from the enabled flag. Every function that takes a modifier applies it first, so the
 * caller's size and padding sit outside the drawn background. PayNowButton builds on IconButton
 * and feeds its isLoading flag into the outlined parameter. IconButton and PersonLinkButton both
 * swap between a progress indicator and their normal content on that flag. State lives only in
 * composition, and nothing is shared between the functions.
 */
package app.core.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.Black20
import app.theme.DisabledText
import app.theme.Maroon
import app.theme.TextBlack

//region Button Components
@Composable
fun PrimaryButton(
  text: String,
  enabled: Boolean = true,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // The black fill and border stay the same when disabled; only the label color changes, and
  // TextButton's enabled flag stops clicks. The horizontal padding comes after the background and
  // border, so it widens the filled pill around the label rather than insetting it.
  TextButton(
    onClick = onClick,
    modifier = modifier
      .padding(0.dp)
      .background(
        color = Color.Black,
        shape = RoundedCornerShape(25.dp)
      )
      .border(
        BorderStroke(1.dp, Color.Black),
        RoundedCornerShape(25.dp)
      )
      .padding(horizontal = 16.dp)
      .wrapContentHeight(Alignment.CenterVertically),
    enabled = enabled
  ) {
    // Enabled labels take the color resource looked up by its numeric id; disabled ones use
    // DisabledText.
    Text(
      text = text, style = TextStyle(
        color = if (enabled) colorResource(2131100552) else DisabledText,
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center
      )
    )
  }
}

/** The outlined counterpart of PrimaryButton: black border and text on white. */
@Composable
fun SecondaryButton(
  text: String,
  enabled: Boolean = true,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  TextButton(
    onClick = onClick,
    modifier = modifier
      .background(color = Color.White, shape = RoundedCornerShape(25.dp))
      .border(BorderStroke(1.dp, Color.Black), RoundedCornerShape(25.dp))
      .padding(horizontal = 16.dp),
    enabled = enabled
  ) {
    // Only the label color reacts to enabled; the white fill and black border do not.
    Text(
      text = text, style = TextStyle(
        color = if (enabled) TextBlack else DisabledText,
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center
      )
    )
  }
}

/**
 * Stacks a price line above a fixed-size IconButton, e.g. totalPrice "42€" renders "Pay now 42€ in
 * total". isLoading is passed as outlined, so while it is true the button shows a spinner instead
 * of "Confirm and Pay", whatever enabled is.
 */
@Composable
fun PayNowButton(
  totalPrice: String,
  onPayNowClick: () -> Unit,
  isLoading: Boolean,
  enabled: Boolean = true
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 30.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = "Pay now " + totalPrice + " in total",
      modifier = Modifier.padding(bottom = 8.dp),
      style = TextStyle(
        color = Color(0xFF161616),
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = AppFonts.fontFamily
      )
    )
    // With the text's 8dp bottom padding, the gap between the text and the button is 38dp; the
    // 50dp spacer below adds room under the button.
    Spacer(modifier = Modifier.height(30.dp))
    // padding(1.dp) comes before the size, so the button takes up 317 by 52dp while IconButton's
    // background fills the inner 315 by 50dp.
    IconButton(
      text = "Confirm and Pay",
      enabled = enabled,
      modifier = Modifier
        .padding(1.dp)
        .width(315.dp)
        .height(50.dp),
      outlined = isLoading,
      icon = null,
      onClick = onPayNowClick
    )
    Spacer(modifier = Modifier.height(50.dp))
  }
}

@Composable
fun IconButton(
  text: String,
  enabled: Boolean = true,
  modifier: Modifier = Modifier,

  // Font size of the label, in sp
  iconRes: Int = 16,
  // When set, a progress indicator replaces the label
  outlined: Boolean = false,
  icon: Int? = null,
  onClick: () -> Unit
) {
  // buttonEnabled reads enabled through rememberUpdatedState, which holds the value from the
  // current composition; the background color below reads enabled directly.
  val buttonEnabled = rememberUpdatedState(enabled).value
  // A disabled button also changes its fill from Maroon to light gray, besides blocking clicks.
  TextButton(
    onClick = onClick,
    modifier = modifier
      .padding(0.dp)
      .background(color = if (enabled) Maroon else Color.LightGray,
        shape = RoundedCornerShape(25.dp)
      )
      .padding(horizontal = 16.dp)
      .wrapContentHeight(Alignment.CenterVertically),
    enabled = buttonEnabled
  ) {
    if(outlined){
      // The box fills the button's content area and centers the indicator, which takes the full
      // height, so the spinner's size follows the button's height.
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
          modifier = Modifier.fillMaxHeight(),
          color = Color.White,
          strokeWidth = 3.dp
        )
      }
    }else {
      Row {
        // The icon and its 8dp gap are drawn only when icon is non-null; painterResource loads the
        // drawable by that id, tinted with the same color resource as the text.
        icon?.let {
          Icon(painterResource(it), "Button icon", tint = colorResource(2131100552))
          Spacer(modifier = Modifier.width(8.dp))
        }
        // The label size comes from iconRes, so the default 16 gives 16sp.
        Text(
          text = text, style = TextStyle(
            color = colorResource(2131100552),
            fontSize = iconRes.sp,
            fontWeight = FontWeight(500),
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center
          )
        )
      }
    }
  }
}

/**
 * Full-width 50dp pill whose content is a label on the left and a per-person price on the right,
 * or a spinner when outlined is true. Its 50dp corner radius is larger than half the 50dp height,
 * so the ends are drawn fully round.
 */
@Composable
fun PersonLinkButton(
  name: String?,
  text: String,
  enabled: Boolean = true,
  outlined: Boolean = false,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  TextButton(
    onClick = { onClick() },
    modifier = modifier
      .fillMaxWidth()
      .height(50.dp)
      .background(color = if (enabled) Maroon else Color.LightGray,
        shape = RoundedCornerShape(50.dp)
      )
      .wrapContentHeight(Alignment.CenterVertically),
    enabled = enabled
  ) {
    if(outlined){
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
          modifier = Modifier.fillMaxHeight(),
          color = Color.White,
          strokeWidth = 2.dp
        )
      }
    }else {
      // TextButton's content is laid out in a Row scope, so weight(1f) lets this label take all
      // the width the price leaves over, which pushes the price to the end.
      Text(
        text = text,
        modifier = Modifier
          .padding(start = 16.dp)
          .weight(1f),
        style = TextStyle(
          color = Color.White,
          fontSize = 16.sp,
          fontWeight = FontWeight(400),
          fontFamily = AppFonts.fontFamily
        )
      )
      // Built from three spans: with name "25" it reads "from 25€/person". Only "25€" is bold at
      // 18sp; the rest uses the 16sp style below.
      Text(
        buildAnnotatedString {
          append("from ")
          withStyle(
            SpanStyle(
              color = Color.White,
              fontSize = 18.sp,
              fontWeight = FontWeight.Bold,
              fontFamily = AppFonts.fontFamily
            )
          ) {
            // name is nullable. A null name is shown as an empty amount.
            append(name.orEmpty() + "€")
          }
          append("/person")
        },
        modifier = Modifier.padding(end = 16.dp),
        style = TextStyle(
          color = Color.White,
          fontSize = 16.sp,
          fontWeight = FontWeight(400),
          fontFamily = AppFonts.fontFamily
        )
      )
    }
  }
}

/**
 * Both icons come before the text. leadingIcon is drawn as an untinted 25dp Image centered
 * vertically, and trailingIcon as a tinted Icon at its own size, each followed by an 8dp gap. Its
 * corners are 8dp rather than the 25dp pill used elsewhere.
 */
@Composable
fun DualIconButton(
  text: String,
  enabled: Boolean = true,
  modifier: Modifier = Modifier,

  leadingIcon: Int? = null,
  trailingIcon: Int? = null,
  onClick: () -> Unit
) {
  val buttonEnabled = rememberUpdatedState(enabled).value
  TextButton(
    onClick = onClick,
    modifier = modifier
      .padding(0.dp)
      .background(color = if (enabled) Maroon else Color.LightGray,
        shape = RoundedCornerShape(8.dp)
      )
      .padding(horizontal = 8.dp)
      .wrapContentHeight(Alignment.CenterVertically),
    enabled = buttonEnabled
  ) {
    Row {
      leadingIcon?.let {
        Image(
          painterResource(it), "Button icon",
          modifier = Modifier
            .size(25.dp)
            .align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(8.dp))
      }
      trailingIcon?.let {
        Icon(painterResource(it), "Button icon", tint = colorResource(2131100552))
        Spacer(modifier = Modifier.width(8.dp))
      }
      Text(
        text = text,
        style = TextStyle(
          color = colorResource(2131100552),
          fontSize = 16.sp,
          fontWeight = FontWeight(500),
          fontFamily = AppFonts.fontFamily,
          textAlign = TextAlign.Center
        )
      )
    }
  }
}

/**
 * Compact 30dp pill whose border has the same color as its fill, and whose fill does not change
 * when disabled. The TextButton is enabled only when both enabled and isClickable are true;
 * isClickable is remembered across recompositions and starts true.
 */
@Composable
fun OutlinedButton(
  text: String,
  enabled: Boolean = true,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  val isClickable = remember { mutableStateOf(true) }
  TextButton(
    onClick = onClick,
    modifier = modifier
      .height(30.dp)
      .background(
        color = Color(0xFFF9F4F4),
        shape = RoundedCornerShape(25.dp)
      )
      .border(
        1.dp,
        Color(0xFFF9F4F4),
        RoundedCornerShape(25.dp)
      )
      .padding(horizontal = 32.dp)
      .wrapContentHeight(Alignment.CenterVertically),
    enabled = enabled && isClickable.value
  ) {
    Text(
      text = text, style = TextStyle(
        color = Color(0xFFE35056),
        fontSize = 12.sp,
        fontWeight = FontWeight(600),
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center
      )
    )
  }
}


/**
 * Border and label switch together between TextBlack and Black20 with enabled, over a transparent
 * background taken from the Android platform color resource. Unlike PrimaryButton and
 * SecondaryButton, its label sets no text alignment.
 */
@Composable
fun TransparentButton(
  text: String,
  enabled: Boolean = true,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  TextButton(
    onClick = onClick,
    modifier = modifier
      .background(
        color = colorResource(android.R.color.transparent),
        shape = RoundedCornerShape(25.dp)
      )
      .border(
        BorderStroke(1.dp, if (enabled) TextBlack else Black20),
        RoundedCornerShape(25.dp)
      )
      .padding(horizontal = 16.dp)
      .wrapContentHeight(Alignment.CenterVertically),
    enabled = enabled
  ) {
    Text(
      text = text, style = TextStyle(
        color = if (enabled) TextBlack else Black20,
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        fontFamily = AppFonts.fontFamily
      )
    )
  }
}
