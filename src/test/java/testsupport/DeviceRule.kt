package testsupport

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import backend.BackendServer
import com.liulishuo.okdownload.OkDownloadProvider
import org.robolectric.Robolectric
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What a real device has and Robolectric's doesn't, set before the app's Activity starts: an
 * AndroidKeyStore, an ANDROID_ID, and (when online) a validated internet connection; plus the
 * backend stand-in, which the backend.url setting points the app at.
 */
class DeviceRule(private val online: Boolean = true, private val setup: BackendServer.() -> Unit = {}) : TestRule {
    lateinit var backend: BackendServer

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            backend = BackendServer.start(0).apply(setup)
            System.setProperty("backend.url", backend.baseUrl())
            System.setProperty("tours.url", backend.baseUrl())
            // Crashlytics' handler ends the whole JVM on an uncaught exception: report it instead
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}"); e.printStackTrace() }
            // Firebase Sessions binds its lifecycle service: answer with a messenger that takes the messages
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).setComponentNameAndServiceForBindService(
                ComponentName("com.ralvaren.ralvaren", "com.google.firebase.sessions.SessionLifecycleService"),
                Messenger(Handler(Looper.getMainLooper())).binder
            )
            FakeAndroidKeyStore.install()
            val context = ApplicationProvider.getApplicationContext<Context>()
            // the manifest's OkDownloadProvider, which a device creates at start and Robolectric doesn't
            Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.ralvaren.ralvaren.com.liulishuo.okdownload")
            // free storage (Robolectric's StatFs reports none)
            ShadowStatFs.registerStats(context.dataDir, 1 shl 20, 1 shl 19, 1 shl 19)
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device-1")
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (online) {
                shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            try {
                base.evaluate()
            } finally {
                backend.stop()
            }
        }
    }
}
