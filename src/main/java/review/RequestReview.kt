package review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.InfoCard

/** The app's modal asking for a review while visibility is set: review opens reviewLink, skip closes it. */
@Composable
fun RequestReview(
    visibility: MutableState<Boolean>,
    title: String,
    description: String,
    reviewText: String,
    skipText: String,
    reviewLink: () -> Unit,
) {
    if (visibility.value) {
        InfoCard.Show(
            title = title,
            subtitle = description,
            buttonText = reviewText,
            linkText = skipText,
            onButtonClick = {
                visibility.value = false
                reviewLink()
            },
            onClickableTextClick = { visibility.value = false },
            onCardClick = { visibility.value = false },
        )
    }
}
