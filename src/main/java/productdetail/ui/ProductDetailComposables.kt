/*
 * Holds reusable composable lambdas for laying out the product detail list: one no-op lambda plus
 * LazyItemScope item contents that are mostly fixed-height blank spacers and one inset divider
 * line. They are vals in an object, so each lambda is built once and can be passed directly as
 * list item content.
 */
package productdetail.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ProductDetailComposables {
    /**
     * No-op content for a slot that needs a composable but should show nothing.
     */
    val emptyComposable: @Composable () -> Unit = {}
    /**
     * Draws only a 60 dp blank Spacer, the same output as spacerComposable; no line appears.
     */
    val dividerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }
    val spacerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }
    /**
     * Gives 16 dp of space, less than the 60 dp spacers above; every smallSpacer variant below up
     * to smallSpacerComposable6 renders the same 16 dp.
     */
    val largeSpacerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    val smallSpacerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    val smallSpacerComposable2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    val smallSpacerComposable3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    val smallSpacerComposable4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    val smallSpacerComposable5: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    val smallSpacerComposable6: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    /**
     * The only entry that draws a visible line: a light grey horizontal divider inset 20 dp from
     * each side.
     */
    val smallSpacerComposable7: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            color = Color(0xFFCDCDCD)
        )
    }
}
