/*
 * Sets up process-wide services when the app process starts. The companion's instance is assigned
 * while the object is constructed, before onCreate runs, so getInstance works inside onCreate.
 * onCreate then starts Firebase, OneSignal push messaging, Branch and, if the native tile store
 * loads, Mapbox. It finishes with Crashlytics collection, Analytics and a process lifecycle
 * observer. Any code that calls getInstance before construction gets an exception from the cast.
 */
package com.ralvaren.ralvaren.app

import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import appbase.AppLifecycleObserver
import appbase.BaseApplication
import com.ralvaren.ralvaren.R
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.mapbox.common.MapboxOptions
import com.mapbox.common.TileStore
import com.mapbox.maps.TileStoreUsageMode
import com.mapbox.maps.mapsOptions
import com.onesignal.OneSignal
import io.branch.referral.Branch
import logging.AppLogger

class ClioMuseApplication : BaseApplication() {

    /**
     * Assigned at construction so that getInstance, used in onCreate to read resources and start
     * Analytics, already has a value.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        // Firebase failures are only logged, so push, Branch and map setup still run. If
        // initializeApp throws, the Crashlytics call inside this block is skipped, but the call
        // after the Mapbox setup still runs.
        try {
            FirebaseApp.initializeApp(this)
            ClioMuseApplication.Companion.enableCrashlytics()
        } catch (e: Exception) {
            Log.e("ClioMuseApplication", "Error initializing Firebase: ${e.message}")
        }

        OneSignal.initWithContext(this)

        // Verbose logcat logging, no visual logging
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.setAppId(getInstance().getString(R.string.oneSignal))

        Branch.enableLogging()
        Branch.getAutoInstance(this)

        // Mapbox setup is skipped when the native tile store is unavailable
        val tileStore = try {
            // The tile store is stored under the app's private files directory. Either native-load
            // error leaves tileStore null; for ExceptionInInitializerError only its cause is
            // logged.
            TileStore.create(this.filesDir.absolutePath)
        } catch (e: ExceptionInInitializerError) {
            AppLogger.tag("ClioMuseApplication")
            AppLogger.error(e.cause, "Mapbox TileStore init failed")
            null
        } catch (e: UnsatisfiedLinkError) {
            AppLogger.tag("ClioMuseApplication")
            AppLogger.error(e, "Mapbox native library missing for this ABI")
            null
        }
        // The access token and tile store options are set only when the store was created;
        // otherwise MapboxOptions keeps its defaults.
        if (tileStore != null) {
            val token = getString(R.string.mapBoxAccess)
            MapboxOptions.accessToken = token
            MapboxOptions.mapsOptions.tileStore = tileStore
            MapboxOptions.mapsOptions.tileStoreUsageMode = TileStoreUsageMode.READ_AND_UPDATE
        }

        ClioMuseApplication.Companion.enableCrashlytics()

        FirebaseAnalytics.getInstance(getInstance())
        // Registering on ProcessLifecycleOwner gives the observer app-wide foreground and
        // background events, not events for a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    companion object {
        @JvmField
        var instance: ClioMuseApplication? = null

        @JvmField
        var startTime = 0L

        @JvmField
        var started = false

        init {
            Gson()
        }

        /**
         * Casting the nullable field to a non-null type throws if instance is still null.
         */
        fun getInstance(): ClioMuseApplication = instance as ClioMuseApplication

        private fun enableCrashlytics() {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }
}
