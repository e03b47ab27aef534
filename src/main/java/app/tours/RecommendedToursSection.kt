package app.tours

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ui.highlightText
import app.theme.AppColors

/* ================= RECOMMENDED TITLE HEADER ================= */

data object RecommendedToursSection {

    /* ---------- Header Item Content ---------- */
    val sectionContent: @Composable LazyItemScope.() -> Unit = {

        /* ---------- Space before title ---------- */
        Spacer(
            modifier = Modifier.height(40.dp)
        )

        /* ---------- Title ---------- */
        highlightText(
            fontSize = 30,
            fullText = "Recommended tours",
            highlights = listOf("tours"),
            highlightColor = AppColors.highlight
        )

        /* ---------- Space after title ---------- */
        Spacer(
            modifier = Modifier.height(24.dp)
        )
    }
}
