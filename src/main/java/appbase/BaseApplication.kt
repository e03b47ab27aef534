package appbase

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * The Hilt root of the app; the manifest names its subclass ClioMuseApplication.
 */
@HiltAndroidApp(Application::class)
open class BaseApplication : Hilt_BaseApplication()
