/*
 * Holds ready-made item bodies for lazy lists, each either a fixed-height vertical gap or a
 * divider. Callers pass one as an item's content to space out sections without building a new
 * lambda each time.
 */
package app.experience.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Capture-free list item contents: vertical spacers and a thin divider line.
object ComposableSingletons {
    /**
     * Lambdas 1, 2, 3 and 5 are identical 16dp spacers, so using one in place of another changes
     * nothing on screen.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    /**
     * A full-width divider held to 1dp tall, with a light grey background painted under it.
     */
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFCDCDCD))
        )
    }
    val lambda5: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    /**
     * These are the only spacers with other heights: 40dp here, then 24dp and 100dp below.
     */
    val lambda6: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
    }
    val lambda7: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }
    val lambda8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
