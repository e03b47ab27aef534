/*
 * Draws one navigation bar entry: a circular marker button with a count badge, a label under it,
 * and up to two small icons placed over its corners. NavigationItem lays out the parts, and
 * ItemContent draws the marker. TintedIconWithLabel and IconRow are the overlay icons. When the
 * item is selected, tapping the tinted icon flips a saved flag, and that flag is passed to
 * RequestReview as its visibility, so the review prompt and the icon share one piece of state.
 */
package app.navbar

import Y.d_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import colors.isLight
import components.SelectableSurface
import labels.ItemLabel
import review.RequestReview

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationItem(
    offset: Float,
    showBadge: Boolean,
    selected: Boolean,
    enabled: Boolean,
    badgeCount: Int,
    modifier: Modifier = Modifier,
    color: Color? = null,
    badgeNumber: Int? = null,
    text: String = "",
    title: String = "",
    description: String,
    onClick: (() -> Unit)? = null,
    contentDescription: String = "",
    onItemSelectedListener: () -> Unit,
) {
    // Opening the review prompt is driven by this flag. rememberSaveable keeps its value across
    // configuration changes, so the prompt's open state is not lost on rotation.
    val selectedState = rememberSaveable { mutableStateOf(false) }

    // The offset argument is used as the item's width in dp. A disabled item is drawn at 60%
    // opacity, and it can still show its badges.
    val itemModifier =
        modifier
            .padding(top = 12.dp)
            .width(offset.dp)
            .alpha(if (enabled) 1f else 0.6f)

    // Both overlays can show at once. The tinted icon sits near the top edge, and IconRow is
    // pushed 58dp down, which puts it roughly beside the label.
    BadgedBox(
        badge = {
            if (selected) {
                TintedIconWithLabel(
                    contentDescription,
                    { selectedState.value = !selectedState.value },
                    Modifier.offset((-14).dp, 1.dp),
                )
            }
            if (showBadge) IconRow(Modifier.offset((-18).dp, 58.dp))
        },
        modifier = itemModifier,
    ) {
        // The label's spoken description puts a space after each digit, so "Bus 42" is read as
        // "Bus 4 2 ". Text without digits is left unchanged.
        Column {
            // ItemContent's selected flag comes from showBadge, not selected. So the surface
            // highlight and the bracketed count follow the badge flag.
            ItemContent(
                selected = showBadge,
                enabled = enabled,
                count = badgeCount,
                color = color,
                text = text,
                onClick = onItemSelectedListener,
            )
            // Digits are spaced out so screen readers announce them one by one
            ItemLabel(
                badgeNumber,
                text,
                MaterialTheme.colorScheme.onSurface,
                Modifier
                    .padding(start = 6.dp, top = 4.dp, end = 6.dp)
                    .semantics { this.contentDescription = description.replace(Regex("\\d"), "$0 ") },
                enabled,
            )
        }
    }

    if (selected) {
        // The review prompt is composed only when the item is selected and a review action is
        // supplied. Without onClick, tapping the tinted icon still toggles selectedState, but
        // nothing reads it.
        if (onClick != null) {
            RequestReview(
                visibility = selectedState,
                title = title,
                description = description,
                reviewText = stringResource(R.string.leave_review),
                skipText = stringResource(R.string.skip),
                reviewLink = onClick,
            )
        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ItemContent(
    selected: Boolean,
    enabled: Boolean,
    count: Int,
    color: Color?,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SelectableSurface(
        modifier
            .height(64.dp)
            .padding(horizontal = 6.dp)
            .fillMaxWidth(1f),
        selected,
    ) {
        Box(
            modifier =
                Modifier
                    .padding(4.dp)
                    .fillMaxSize(),
        ) {
            // The checks run in order, so a disabled item gets the faded onSurface border even
            // when a custom color is given.
            val borderColor =
                when {
                    !enabled -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                    color != null -> color
                    else -> MaterialTheme.colorScheme.inverseOnSurface
                }
            // The clickable comes after the 2dp padding and the circle clip. Because of that, the
            // touch area and ripple stay inside the ring, not across the whole 50dp square.
            Box(
                modifier =
                    Modifier
                        .width(50.dp)
                        .height(50.dp)
                        .border(1.dp, borderColor, CircleShape)
                        .padding(2.dp)
                        .clip(CircleShape)
                        .clickable {
                            onClick()
                        },
            ) {
                BadgedBox(
                    badge = {
                        if (count > 0) {
                            // A count of 0 shows no badge. A count of 1 shows an empty badge, a
                            // plain dot. A count of 3 shows "3", or "(3)" when selected is true.
                            Badge {
                                val countString =
                                    if (selected && count > 1) "($count)" else if (count > 1) "$count" else ""
                                Text(text = countString, fontSize = 10.sp)
                            }
                        }
                    },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_marker_24dp),
                        contentDescription = text,
                        modifier = Modifier.size(20.dp),
                        tint =
                            when {
                                // The tint also checks selected first, so a custom color only
                                // applies to an unselected item. An unselected item with no color
                                // uses the content color at 60% alpha.
                                selected -> LocalContentColor.current
                                color != null -> color
                                else -> LocalContentColor.current.copy(alpha = 0.6f)
                            },
                    )
                }
            }
        }
    }
}

@Composable
fun TintedIconWithLabel(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {

    // The marker's tint is chosen for contrast with the primary color behind it: black when
    // isLight reports the primary color as light, white otherwise.
    val backgroundColor = MaterialTheme.colorScheme.primary
    val color = when {
        isLight(backgroundColor) -> Color.Black
        else -> Color.White
    }
    // The circle clip comes before the rectangular background, so the fill is cut to a circle. The
    // click ripple is confined to the same circle.
    Image(
        painter = painterResource(R.drawable.ic_marker_24dp),
        contentDescription = text,
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(backgroundColor, RectangleShape)
            .clickable(onClick = onClick),
        colorFilter = ColorFilter.tint(color),
    )

}

@Composable
internal fun IconRow(modifier: Modifier = Modifier) {
    // The icon's black or white tint follows the same contrast rule as TintedIconWithLabel,
    // checked against inverseSurface instead.
    val color = when {
        isLight(MaterialTheme.colorScheme.inverseSurface) -> Color.Black
        else -> Color.White
    }

    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(24.dp)
            .background(MaterialTheme.colorScheme.inverseSurface, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The content description is null, so accessibility services treat this icon as
        // decoration.
        Icon(
            d_2.a(),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = color,
        )
    }
}
