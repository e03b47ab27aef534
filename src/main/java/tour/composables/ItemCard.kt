package tour.composables

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.zaldelix.feature.experience.domain.model.Item
import app.experience.ui2.loadImage

/**
 * Card individual de item
 *
 * @param item Item a ser exibido
 * @param selectedItem Item atualmente selecionado (a imagem do item selecionado fica maior)
 * @param modifier Modifier do Compose
 */
@Composable
fun ItemCard(
    item: Item?,
    selectedItem: Item?,
    modifier: Modifier = Modifier
) {
    // Sem item, arquivo de imagem ou bitmap carregado, nada é desenhado
    val imageBitmap = item?.imageFile?.let { loadImage(it) } ?: return

    // Equality with selectedItem decides the size. The selected card's image grows from 313dp to
    // 358dp, 45dp taller, and animates instead of jumping. A null selectedItem leaves every card
    // at 313dp.
    val imageHeight by animateDpAsState(if (item == selectedItem) 358.dp else 313.dp)

    // Padding comes before width, so it lies outside the 284dp and each card takes a 300dp slot.
    Column(
        modifier = modifier
            .padding(8.dp) // padding externo
            .width(284.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Área da imagem
        Box(
            modifier = Modifier
                .height(imageHeight)
                .clip(RoundedCornerShape(8.dp)),
        ) {
            // Crop keeps the animated box filled and cuts off the overflow, and the clip above
            // rounds the corners. With no content description, accessibility services skip the
            // image.
            Image(
                bitmap = imageBitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
