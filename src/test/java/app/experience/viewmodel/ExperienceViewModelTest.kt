/*
 * Checks that asking ExperienceViewModel for access to a tour unknown to DeviceRule's backend
 * emits TourError and clears the loading flag, using a real Retrofit client and the app's
 * repository and polling the event flow while the main looper advances.
 */
package app.experience.viewmodel

import androidx.test.core.app.ApplicationProvider
import api.ExperienceApiService
import app.experience.domain.ExperienceEvent
import feature.experience.data.ExperienceDataRepositoryImpl
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.DeviceRule

@RunWith(RobolectricTestRunner::class)
class ExperienceViewModelTest {
    @get:Rule val device = DeviceRule()

    @Test
    fun aTourTheBackendDoesNotKnowSendsTheTourError() {
        val api = Retrofit.Builder().baseUrl(device.backend.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ExperienceApiService::class.java)
        val viewModel = ExperienceViewModel(ExperienceDataRepositoryImpl(api))
        viewModel.getAccess(ApplicationProvider.getApplicationContext(), 2, 999)
        // The cast relies on events being a StateFlow at runtime, so its current value can be read
        // without collecting.
        val events = viewModel.events as StateFlow<ExperienceEvent?>
        // Runs up to 100 rounds, each advancing the looper 100 ms and sleeping 50 ms of real time
        // so network work can post its event, and stops at the first event.
        for (i in 1..100) {
            if (events.value != null) break
            ShadowLooper.idleMainLooper(100, MILLISECONDS)
            Thread.sleep(50)
        }
        assertEquals(ExperienceEvent.TourError, events.value)
        assertFalse(viewModel.getState().isLoading)
    }
}
