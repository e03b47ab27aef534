package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.download.DownloadStatus
import app.experience.viewmodel.ExperienceViewModel
import app.map.viewmodel.MapScreen
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppFonts
import com.ralvaren.ralvaren.R

/**
 * The tour experience screen: the tour's name, its download progress while it downloads, then its
 * interest points.
 */
@Composable
fun SdkApp(experienceViewModel: ExperienceViewModel, openMapDirectly: Boolean, fromNotification: Boolean) {
    val state = experienceViewModel.getState()
    // Listen now (or the playback notification) opens the map player on the downloaded tour.
    var showMap by rememberSaveable { mutableStateOf(openMapDirectly) }
    val tour = state.tour
    if (showMap && tour != null && state.tourPath != null) {
        MapScreen(hiltViewModel(), tour, fromNotification) { showMap = false }
        return
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(
            state.tour?.name ?: stringResource(R.string.experience),
            fontFamily = AppFonts.fontFamily, fontWeight = FontWeight.Bold, fontSize = 20.sp
        )
        if (state.status == DownloadStatus.IN_PROGRESS) {
            LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.padding(vertical = 8.dp))
            Text(state.percentage, fontFamily = AppFonts.fontFamily)
        }
        val items = state.tour?.items.orEmpty()
        if (items.isNotEmpty()) {
            if (state.tourPath != null) Button(onClick = { showMap = true }, modifier = Modifier.padding(top = 12.dp)) {
                Text(stringResource(R.string.listen_now), fontFamily = AppFonts.fontFamily)
            }
            Text(stringResource(R.string.title_interest_points), fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 12.dp))
            LazyColumn {
                items(items) { item ->
                    Text("${item.index ?: ""}. ${item.name ?: ""}", fontFamily = AppFonts.fontFamily,
                        modifier = Modifier.padding(vertical = 6.dp))
                }
            }
        }
    }
}
