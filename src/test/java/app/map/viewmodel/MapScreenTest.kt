/*
 * Plays a tour end to end in SdkActivity, launched for product 101 in language 2. It taps Listen
 * now and then checks the queued stories, the map markers, skip and dismiss events, seeking, the
 * saved and restored playback position, and where the playback notification leads. The test
 * reaches into MapViewModel through ViewModelProvider for its media handler and calls
 * MapEventHandler directly, while waitFor advances simulated time until each condition holds.
 * State carries between the three launches through the tour_prefs shared preferences and the media
 * service.
 */
package app.map.viewmodel

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.zaldelix.core.presentation.SdkActivity
import com.zaldelix.player.service.SimpleMediaService
import map.MapLoadingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.DeviceRule
import testsupport.passTimeUntil
import testsupport.showsText

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MapScreenTest {
    val device = DeviceRule()
    val rule = createEmptyComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(device).around(rule)

    /**
     * The condition is checked again after passTimeUntil returns, so one that never comes true
     * fails here instead of letting the test go on.
     */
    private fun waitFor(condition: () -> Boolean) {
        passTimeUntil(condition)
        assertTrue(condition())
    }

    @Test
    fun listenNowQueuesTheStoriesAndPlaysThemOnTheMap() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SdkActivity::class.java)
            .putExtra("productId", 101).putExtra("productLangId", 2)
        // Declared outside the use block so the controller stays reachable in the restart check
        // after the first scenario closes.
        lateinit var player: ExoPlayer
        ActivityScenario.launch<SdkActivity>(intent).use { scenario ->
            waitFor { rule.showsText("Listen now") }
            rule.onNodeWithText("Listen now").performClick()
            waitFor { rule.showsText("1.Syntagma Square") }
            lateinit var vm: MapViewModel
            // ViewModelProvider on the same activity returns the instance the screen uses, so the
            // handler and state read below are the app's own.
            scenario.onActivity { vm = ViewModelProvider(it)[MapViewModel::class.java] }
            player = vm.simpleMediaServiceHandler.controller
            // Waits until the controller holds four media items and the handler reports that it is
            // prepared.
            waitFor { player.mediaItemCount == 4 && vm.simpleMediaServiceHandler.isPrepared }
            scenario.onActivity {
                // Walks the view tree one level per sequence element, mapping each ViewGroup to
                // its children until a level is empty, and takes the first MapView found.
                val map = generateSequence(listOf(it.window.decorView)) { views ->
                    views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
                }.flatten().filterIsInstance<MapView>().first()
                assertEquals(3, map.annotations.createPointAnnotationManager().annotations.size)
            }

            // Robolectric's audio track plays at once: stop at each story's end to see where playback is.
            player.pauseAtEndOfMediaItems = true
            rule.onNodeWithContentDescription("Play").performClick()
            // Because playback pauses at the end of each item, a position above zero with
            // playWhenReady off shows that the first story played through and stopped there.
            waitFor { player.currentPosition > 0 && !player.playWhenReady && vm.state.currentStory?.title == "About Syntagma Square" }
            // After SkippedState the test expects the second item and the Plaka story.
            MapEventHandler(vm, vm.state)(MapLoadingState.SkippedState)
            waitFor { player.currentMediaItemIndex == 1 && vm.state.currentStory?.title == "About Plaka" }
            // After DismissedState the test expects the first item and story again.
            MapEventHandler(vm, vm.state)(MapLoadingState.DismissedState)
            waitFor { player.currentMediaItemIndex == 0 && vm.state.currentStory?.title == "About Syntagma Square" }

            // Tapping the third list entry and then its details link is expected to play item
            // index 3 to its end.
            rule.onNodeWithText("3.Monastiraki Square").performClick()
            waitFor { rule.showsText("Details of Monastiraki Square") }
            rule.onNodeWithText("Details of Monastiraki Square").performClick()
            waitFor { player.currentMediaItemIndex == 3 && player.currentPosition > 0 && !player.playWhenReady }
            // A progress of 0.5 is expected to seek into the item, which the test accepts anywhere
            // from 800 to 1500 ms.
            MapEventHandler(vm, vm.state)(MapLoadingState.UpdateProgress(0.5f))
            waitFor { player.currentPosition in 800L..1500L }

            rule.onNodeWithContentDescription("Back").performClick()
            waitFor { rule.showsText("Listen now") }
        }
        // A restart restores the story and its position from tour_prefs.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("tour_prefs", 0)
        // Read after Back has closed the screen, so it holds whatever position was written when
        // playback left this story.
        val saved = prefs.getLong("playback_position", 0)
        assertEquals(10104, prefs.getInt("current_story_id", -1))
        ActivityScenario.launch<SdkActivity>(intent).use {
            waitFor { rule.showsText("Listen now") }
            rule.onNodeWithText("Listen now").performClick()
            // The relaunch must restore item index 3 at exactly the saved position, which itself
            // must fall in the range checked before the restart.
            waitFor { player.currentMediaItemIndex == 3 && saved in 800L..1500L && player.currentPosition == saved && rule.showsText("Details of Monastiraki Square") }
        }
        // Tapping the playback notification lands on the map player, on the story playing.
        Robolectric.buildService(SimpleMediaService::class.java).create()
        // The notification is looked up by the id 200 that the service posts under.
        val notifications = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        waitFor { notifications.getNotification(200) != null }
        // Launching the intent saved in the notification's PendingIntent should open the map
        // player on the story that was playing.
        ActivityScenario.launch<SdkActivity>(shadowOf(notifications.getNotification(200).contentIntent).savedIntent).use {
            waitFor { rule.showsText("Details of Monastiraki Square") && rule.showsText("Monastiraki Square") }
        }
    }
}
