/*
 * Routes callback events from map, Crashlytics, task, location and accessibility sources to the
 * object held in target. Each method casts target, and sometimes its argument, to the type that
 * event needs and hands them to a static helper or a member of that type. Most methods ignore tag.
 * Camera change, render-frame finished, task completion and touch-exploration methods pick one of
 * two destinations by tag. A target that does not match the callback in use throws
 * ClassCastException on the first call, so each instance must pair a target with the tag of the
 * one interface it is registered under.
 */
package app.dispatch3

import C2.I_2

import T3.h_2

import U2.w_2

import Y8.H_2
import Y8.V_2

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchBar
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.GoogleDeviceLocationProvider
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapIdleCallback
import com.mapbox.maps.MapLoaded
import com.mapbox.maps.MapLoadedCallback
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorCallback
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapboxMapRecorder
import com.mapbox.maps.NativeObserver
import com.mapbox.maps.PlaybackFinished
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderFrameFinishedCallback
import com.mapbox.maps.RenderFrameStarted
import com.mapbox.maps.RenderFrameStartedCallback
import com.mapbox.maps.SourceAdded
import com.mapbox.maps.SourceAddedCallback
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.SourceDataLoadedCallback
import com.mapbox.maps.SourceRemoved
import com.mapbox.maps.SourceRemovedCallback
import com.mapbox.maps.StyleDataLoaded
import com.mapbox.maps.StyleDataLoadedCallback
import com.mapbox.maps.StyleImageMissing
import com.mapbox.maps.StyleImageMissingCallback
import com.mapbox.maps.StyleImageRemoveUnused
import com.mapbox.maps.StyleImageRemoveUnusedCallback
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.StyleLoadedCallback
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.delegates.listeners.OnRenderFrameFinishedListener
import com.mapbox.maps.plugin.delegates.listeners.OnRenderFrameStartedListener
import com.mapbox.maps.plugin.delegates.listeners.OnSourceAddedListener
import com.mapbox.maps.plugin.delegates.listeners.OnSourceDataLoadedListener
import com.mapbox.maps.plugin.delegates.listeners.OnSourceRemovedListener
import com.mapbox.maps.plugin.delegates.listeners.OnStyleDataLoadedListener
import com.mapbox.maps.plugin.delegates.listeners.OnStyleImageMissingListener
import com.mapbox.maps.plugin.delegates.listeners.OnStyleImageUnusedListener
import com.mapbox.maps.plugin.delegates.listeners.OnStyleLoadedListener
import com.mapbox.maps.plugin.scalebar.ScaleBarPluginImpl
import com.mapbox.maps.renderer.MapboxRenderer

import java.util.concurrent.CountDownLatch

import kotlin.jvm.functions.Function2

import n3.l_2

import o8.j_2
import o8.k_2

import t8.B_2

// Shared callback object; tag selects which callback the target belongs to.
class DispatchAdapter(
    val target: Any?,
    val tag: Int
) : S8.e_2, q9.a_2.a_3, U2.e_2.d_2, D7.b_2, D7.f_2, Expected.Transformer, PlaybackFinished,
    MapIdleCallback, StyleImageMissingCallback, MapLoadedCallback, StyleImageRemoveUnusedCallback,
    RenderFrameFinishedCallback, SourceRemovedCallback, MapLoadingErrorCallback, StyleDataLoadedCallback,
    CameraChangedCallback, RenderFrameStartedCallback, StyleLoadedCallback, SourceAddedCallback,
    SourceDataLoadedCallback, dd.x_2.b_2, h_2.c_2, Q1.b_2, s8.g_2, C2.i_2 {

    /**
     * Hands the target, cast to ke.a_2, to MapboxMapRecorder.a.
     */
    override fun run() {
        MapboxMapRecorder.a(target as ke.a_2)
    }

    /**
     * Gives a wrapped two-argument function tag 27. No when branch here tests 27, so each
     * tag-switched method takes its else branch for such an instance.
     */
    constructor(function: Function2<*, *, *>) : this(function, 27)

    /**
     * Tag 16 forwards to a camera-change listener; any other tag forwards to the scale bar plugin.
     */
    override fun run(changed: CameraChanged) {
        when (tag) {
            16 -> NativeObserver.e(target as OnCameraChangeListener, changed)
            else -> ScaleBarPluginImpl.a(target as ScaleBarPluginImpl, changed)
        }
    }

    /**
     * This and each event method down to StyleLoaded ignores tag and forwards to one
     * NativeObserver helper, with target cast to that event's listener type.
     */
    override fun run(idle: MapIdle) {
        NativeObserver.l(target as OnMapIdleListener, idle)
    }

    override fun run(loaded: MapLoaded) {
        NativeObserver.k(target as OnMapLoadedListener, loaded)
    }

    override fun run(loadingError: MapLoadingError) {
        NativeObserver.g(target as OnMapLoadErrorListener, loadingError)
    }

    /**
     * Tag 12 forwards to a frame-finished listener; any other tag forwards to the MapboxRenderer
     * target.
     */
    override fun run(finished: RenderFrameFinished) {
        when (tag) {
            12 -> NativeObserver.j(target as OnRenderFrameFinishedListener, finished)
            else -> MapboxRenderer.c(target as MapboxRenderer, finished)
        }
    }

    override fun run(started: RenderFrameStarted) {
        NativeObserver.h(target as OnRenderFrameStartedListener, started)
    }

    override fun run(added: SourceAdded) {
        NativeObserver.d(target as OnSourceAddedListener, added)
    }

    override fun run(loaded: SourceDataLoaded) {
        NativeObserver.f(target as OnSourceDataLoadedListener, loaded)
    }

    override fun run(removed: SourceRemoved) {
        NativeObserver.m(target as OnSourceRemovedListener, removed)
    }

    override fun run(loaded: StyleDataLoaded) {
        NativeObserver.i(target as OnStyleDataLoadedListener, loaded)
    }

    override fun run(missing: StyleImageMissing) {
        NativeObserver.a(target as OnStyleImageMissingListener, missing)
    }

    override fun run(unused: StyleImageRemoveUnused) {
        NativeObserver.c(target as OnStyleImageUnusedListener, unused)
    }

    override fun run(loaded: StyleLoaded) {
        NativeObserver.b(target as OnStyleLoadedListener, loaded)
    }

    /**
     * Scales l by the target's e and divides by 1,000,000 with truncation, then passes that value
     * and the bounds 0 and j - 1 to I_2.i. Example: l = 2,000,000 and e = 44,100 give 88,200.
     */
    override fun a(l: Long): Long {
        val metadata = target as w_2
        return I_2.i(l * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * Returns the argument unchanged after casting it to l_2; the target cast only checks its
     * type.
     */
    override fun apply_2(o: Any?): Any? {
        val value = o as l_2
        target as n3.f_2
        return value
    }

    /**
     * Passes the argument, cast to q3.c_2, to the target's h.
     */
    override fun b(o: Any?) {
        (target as B_2.a_2).h(o as q3.c_2)
    }

    /**
     * Logs that the component is available, takes it from the provider and stores it in the
     * proxy's b through set, where later readers of b can reach it.
     */
    override fun c(provider: q9.b_2) {
        val proxy = target as V8.b_2
        V8.e_2.b.b("Crashlytics native component now available.", null)
        val component = provider.get() as V8.a_2
        proxy.b.set(component)
    }

    /**
     * With tag 3, returns whether the report task succeeded. Any other tag counts down the latch
     * target, releasing one step of a thread waiting on it, and returns null.
     */
    override fun d(task: Task<*>): Any? {
        when (tag) {
            3 -> {
                target as V_2
                val sent: Boolean
                if (task.isSuccessful) {
                    val result = task.result as H_2
                    val logger = V8.e_2.b
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + result.c(), null)
                    val file = result.b()
                    // A failed delete only logs a warning; the result stays true because the
                    // report was already enqueued.
                    if (file.delete()) {
                        logger.b("Deleted report file: " + file.path, null)
                    } else {
                        logger.f("Crashlytics could not delete report file: " + file.path, null)
                    }
                    sent = true
                } else {
                    // On failure the task's exception goes to the log and the result is false.
                    V8.e_2.b.f("Crashlytics report could not be enqueued to DataTransport", task.exception)
                    sent = false
                }
                return sent
            }

            else -> {
                (target as CountDownLatch).countDown()
                return null
            }
        }
    }

    /**
     * Builds from the context target, copies b and c from the given configuration and sets d and e
     * to true before passing the built value to U3.e_2().e.
     */
    override fun e(configuration: h_2.b_2): h_2 {
        val context = target as Context
        val builder = h_2.b_2.a_2(context)
        builder.b = configuration.b
        val callback = configuration.c
        builder.c = callback
        builder.d = true
        builder.e = true
        return U3.e_2().e(builder.a())
    }

    /**
     * Forwards the failure to the location provider's static helper.
     */
    override fun f(exception: Exception) {
        GoogleDeviceLocationProvider.i(target as GoogleDeviceLocationProvider, exception)
    }

    /**
     * Looks up the app and the r9.e_2, V8, P8 and B9 dependencies in the container and passes them
     * to U8.e_2.a; the target cast only checks its type.
     */
    override fun g(container: S8.v_2): Any? {
        target as CrashlyticsRegistrar
        val app = container.b(N8.f_2::class.java)
        val nativeComponent = container.h(V8.a_2::class.java)
        val analyticsConnector = container.h(P8.a_2::class.java)
        return U8.e_2.a(
            app,
            container.b(r9.e_2::class.java),
            nativeComponent,
            analyticsConnector,
            container.h(B9.a_2::class.java)
        )
    }

    /**
     * The read of h, the call to M and the write back all happen under the lock on c, so
     * concurrent callers cannot overwrite each other's update.
     */
    fun h() {
        synchronized(o0.l_2.c) {
            o0.l_2.h = Wd.D_2.M(o0.l_2.h as Iterable<*>, target)
        }
    }

    /**
     * Passes the argument, cast to String, with the map target to MapboxMap.e.
     */
    override fun invoke(o: Any?): Any? {
        return MapboxMap.e(target as MapboxMap, o as String)
    }

    /**
     * Tag 25 makes the search bar focusable in touch mode exactly while touch exploration is on;
     * any other tag updates the dropdown delegate.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when (tag) {
            25 -> {
                (target as SearchBar).setFocusableInTouchMode(enabled)
            }

            else -> {
                val delegate = target as j_2
                val autoCompleteTextView = delegate.h
                // Acts only when the delegate's h view exists and k_2.a is false for it.
                // Exploration on sets importance 2 on d, off sets 1.
                if (autoCompleteTextView != null && !k_2.a(autoCompleteTextView)) {
                    val importance = if (enabled) 2 else 1
                    delegate.d.setImportantForAccessibility(importance)
                }
            }
        }
    }
}
