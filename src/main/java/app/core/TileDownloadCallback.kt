package app.core

import android.text.TextUtils
import android.util.Log

import com.mapbox.bindgen.Expected
import com.mapbox.common.TileRegion
import com.mapbox.common.TileRegionCallback
import com.mapbox.common.TileRegionError
import com.mapbox.maps.plugin.viewport.CompletionListener
import com.mapbox.maps.plugin.viewport.ViewportPluginImpl
import com.mapbox.maps.plugin.viewport.state.ViewportState

import app.download.DownloadStatusReporter
import app.download.MapDownloadHelper
import app.download.StylePackLoadedAction
import app.download.TileRegionErrorHandler

import C3.F0_2
import C3.J0_2
import C3.a0_2
import C3.n0_2
import C3.o_2
import C3.p0_2
import C3.w0_2

/**
 * Which of the four values means what depends on the interface method called: apply, onComplete or
 * run.
 */
class TileDownloadCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : w8.g_2<Any?, o_2>, CompletionListener, TileRegionCallback {

    /**
     * Stored as first = onDone, second = helper, third = tag, fourth = onError, which is how run
     * reads them.
     */
    constructor(tag: String, onDone: StylePackLoadedAction, helper: MapDownloadHelper, onError: TileRegionErrorHandler) : this(
        onDone, helper, tag, onError
    )

    override fun apply(input: Any?): w8.r_2<o_2> {
        val result = input as o_2
        // Only a w of 0 with a non-null y and a W of true goes on; every other result returns an
        // error.
        if (result.w == 0) {
            val value = result.y
            if (value != null) {
                val flag = (value as z2.y_2).z.W
                if (flag != null && flag) {
                    var controller = first as F0_2.g_2
                    // When controller.b is 0, nothing is sent but success is still returned.
                    if (controller.b != 0) {
                        val owner: F0_2 = second as p0_2
                        val session: J0_2 = owner.a as w0_2
                        val mediaId = third as String?
                        if (TextUtils.isEmpty(mediaId)) {
                            throw IllegalArgumentException()
                        }
                        // If no listed controller passes J0_2.k, success is returned and session.c
                        // is never called.
                        if (session.z && session.i(controller)) {
                            // Forward to the first controller that qualifies, if any.
                            val controllers = session.h.f.e()
                            var candidate: F0_2.g_2? = null
                            var i = 0
                            while (i < controllers.size) {
                                val next = controllers.get(i)
                                if (J0_2.k(next)) {
                                    candidate = next
                                    break
                                }
                                i++
                            }
                            if (candidate == null) {
                                return w8.m_2.c(o_2.f())
                            }
                            controller = candidate
                        }
                        session.c(controller, a0_2(session, mediaId, fourth as n0_2?, 2))
                    }
                    return w8.m_2.c(o_2.f())
                }
            }
        }
        val code = result.w
        // A w of 0 that got here maps to -3; any other code passes through, so w = 5 gives
        // o_2.b(5, null).
        return w8.m_2.c(o_2.b(if (code == 0) -3 else code, null))
    }

    override fun onComplete(isComplete: Boolean) {
        val plugin = third as ViewportPluginImpl
        ViewportPluginImpl.a(first as kotlin.jvm.internal.J_2, second as ViewportState, plugin,
                fourth as CompletionListener?, isComplete)
    }

    override fun run(tileResult: Expected<TileRegionError, TileRegion>) {
        val tag = third as String
        val onDone = first as StylePackLoadedAction
        val helper = second as MapDownloadHelper
        val onError = fourth as TileRegionErrorHandler
        // The value and the error are checked separately, so a result carrying both would run both
        // branches.
        if (tileResult.value != null) {
            Log.i("MapDownloadHelper", "[$tag] TileRegion done")
            onDone.invoke()
        }
        val error = tileResult.error
        if (error != null) {
            Log.e("MapDownloadHelper", "TileRegion error: " + error.message)
            val message = "Tile download failed: " + error.message
            val completed = helper.completedCount
            val total = helper.totalCount
            // The counts are read when the error arrives, and the status is reported before
            // onError runs.
            DownloadStatusReporter.report(helper.reportTarget, helper.regionKey, completed, 17, total, message,
                    helper.statusListener)
            onError.invoke(RuntimeException("TileRegionError: " + error.message))
        }
    }
}
