/*
 * Runs the splash repository on a NetworkModule-built client against DeviceRule's backend, with no
 * activity. The first value of fetchConfig must be a success whose FAQ URL ends in faq?lang=en,
 * and its store URL must have been saved in the session store.
 */
package splash

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.DeviceRule

/** The app's own network stack (NetworkModule's OkHttp + Retrofit + ApiService) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashRepositoryTest {
    @get:Rule
    val device = DeviceRule()

    @Test
    fun configIsFetchedInTheDeviceLanguageAndStored() = runBlocking {
        val module = NetworkModule()
        val api = module.provideApiService(module.provideRetrofit(module.provideClient(module.provideLoggingInterceptor())))
        val session = module.provideSessionStore(ApplicationProvider.getApplicationContext<Context>())
        // first takes only the first emission; getOrThrow rethrows its failure.
        val config = SplashDataRepository(api, session).fetchConfig().first().getOrThrow()
        assertTrue(config.appInfo!!.frequentlyQuestionsUrl!!.endsWith("faq?lang=en"))
        assertEquals(config.appInfo!!.storeUrl, session.getStoreUrl())
    }
}
