/*
 * Holds a modal's content and callbacks; every field has a default, so callers set only what they
 * show, and callbacks default to doing nothing.
 */
package app.core.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ModalData(
    val imageResId : Int? = null,
    val imageSize: Dp? = 55.dp,
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val clickableText: String? = null,
    val onButtonClick : () -> Unit = {},
    val onClickableTextClick : () -> Unit = {},
    val dismissOnClickOutside: Boolean = true
)
