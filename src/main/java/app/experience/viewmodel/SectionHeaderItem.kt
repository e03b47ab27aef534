/*
 * Adds one padded list item showing MuseumLogo. The title argument becomes its logoUrl and the
 * subtitle becomes its museumName, and nulls are forwarded unchanged.
 */
package app.experience.viewmodel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.experience.ui2.MuseumLogo

fun LazyListScope.SectionHeaderItem(title: String?, subtitle: String?) {
    item {
        MuseumLogo(
            modifier = Modifier.padding(horizontal = 16.dp),
            logoUrl = title,
            museumName = subtitle
        )
    }
}
