/*
 * Defines button padding options. Each option supplies a spacing, which Button also uses as the
 * corner radius, and the content insets. The default gives 12 dp and 16 dp.
 */
package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class ButtonPadding {

    abstract fun getSpacing(): Dp

    object DefaultPadding : ButtonPadding() {
        override fun getSpacing(): Dp = spacing

        private val spacing = 12.dp
        @Composable
        override fun paddingValues(): PaddingValues {
            return PaddingValues(all = 16.dp)
        }
    }

    @Composable
    abstract fun paddingValues(): PaddingValues
}
