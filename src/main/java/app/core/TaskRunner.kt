/*
 * Runs one of fifteen small jobs, picked by taskId: ids 0 to 13 each have a branch, and every
 * other id, negative ones included, goes to the else branch. Each branch casts the four untyped
 * slots to the types it expects, so a caller must fill the slots in that branch's order, or run()
 * fails with ClassCastException. The two secondary constructors fix that order for ids 0 and 2,
 * and id 2 also carries a Bundle in a separate field. Branches 10 to 13 only forward their four
 * values to static helpers on Mapbox classes.
 */
package app.core

import android.app.PendingIntent
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException

import androidx.work.impl.WorkDatabase

import com.mapbox.geojson.GeoJson
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.viewport.ViewportPluginImpl
import com.mapbox.maps.plugin.viewport.ViewportStatus
import com.mapbox.maps.plugin.viewport.ViewportStatusObserver
import com.mapbox.maps.plugin.viewport.data.ViewportStatusChangeReason
import com.mapbox.maps.renderer.MapboxRenderer

import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Logger

import C3.E0_2
import C3.F0_2
import C3.J0_2
import C3.T0_2
import C3.a0_2
import C3.f_2
import C3.h_2
import C3.i1_2
import C3.k_2
import C3.l0_2
import C3.n_2
import C3.o_2
import C3.s0_2
import C3.s1_2
import C3.t1_2
import C3.t_2
import C3.v_2
import C3.w0_2

// Runs one of several small tasks; [taskId] picks which one and how the four values are read.
class TaskRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val taskId: Int
) : Runnable {

    /**
     * The parameters are declared in the order first, second, fourth, third but passed on as
     * first, second, third, fourth, so the property third holds the pending flag and fourth holds
     * the record, as branch 0 reads them.
     */
    constructor(first: f_2<*>, second: AtomicBoolean, fourth: f_2.b_2, third: AtomicBoolean) : this(
        first, second, third, fourth, 0
    )

    /**
     * Only the id 2 constructor sets this field. Property initializers run inside the primary
     * constructor call, before the secondary body, so the assignment in that body is not
     * overwritten with null.
     */
    private var extras: Bundle? = null

    constructor(first: s0_2, second: String, third: F0_2.g_2, fourth: w2.e_2, bundle: Bundle) : this(
        first, second, third, fourth, 2
    ) {
        this.extras = bundle
    }

    override fun run() {
        when (taskId) {
            0 -> {
                val manager = first as f_2<*>
                val flushed = second as AtomicBoolean
                val record = fourth as f_2.b_2
                val pending = third as AtomicBoolean
                // The flag check and whichever action follows run in one block synchronized on
                // manager.a. Other code that changes the flag while holding the same monitor
                // cannot run between the check and the action.
                synchronized(manager.a) {
                    if (!flushed.get()) {
                        manager.b(record)
                    } else {
                        pending.set(true)
                    }
                }
            }
            // Nothing happens unless manager.j accepts the controller with 50001. Only then are
            // params built from impl.f and the bundle in third and passed on with the string in
            // fourth.
            1 -> {
                val service = first as s0_2
                val manager = service.S
                val controller = second as F0_2.g_2?
                if (manager.j(controller, 50001)) {
                    val impl = service.U
                    val params = n_2.h(impl.f, third as Bundle?)
                    impl.A(controller, fourth as String?, params)
                }
            }
            2 -> {
                val service = first as s0_2
                // A null extras falls back to Bundle.EMPTY, so s1_2 always gets a non-null bundle.
                val bundle = extras ?: Bundle.EMPTY
                val command = s1_2(second as String?, bundle)
                val controller = third as F0_2.g_2?
                val allowed = service.S.k(controller, command)
                val result: w2.b_2.i_2 = fourth as w2.e_2
                // When the check fails, result.e() is called and no future is requested from
                // service.U.
                if (!allowed) {
                    result.e()
                } else {
                    val future = service.U.n(controller)
                    // The listener is attached to the future with the executor, and the rest of
                    // the work follows from that listener rather than running here.
                    val listener = C2.u_2(future, 5, result)
                    val executor = w8.h_2.INSTANCE
                    (future as w8.p_2<*>).f(listener, executor)
                }
            }
            3 -> {
                val impl = first as w0_2
                val result = w0_2.B(second as w8.r_2<*>?) as o_2?
                if (result == null || result.w != 0) {
                    val controller = third as F0_2.g_2
                    val callback = controller.e
                    // A null callback throws NullPointerException here, before either removal.
                    Objects.requireNonNull(callback)
                    val key = fourth as String?
                    impl.F.remove(key, controller)
                    impl.G.remove(callback, key)
                }
            }
            4 -> {
                val future: w8.a_2 = second as v_2
                val callback = third as E0_2.b_2
                val session = fourth as F0_2?
                val owner = first as E0_2
                try {
                    // A zero timeout makes get return only an already finished value. An
                    // unfinished future throws TimeoutException, which is handled the same way as
                    // cancellation, failure and interruption.
                    val controller = future.get(0L, TimeUnit.MILLISECONDS) as t_2
                    val current = owner.a(session)
                    // callback.w.g(target, false) runs only when current is non-null,
                    // current.E0().r() is false and current.i() is not 1. controller.N(callback)
                    // runs in every case.
                    if (!(current == null || current.E0().r() || current.i() == 1)) {
                        val target = callback.x
                        callback.w.g(target, false)
                    }
                    controller.N(callback)
                } catch (e: CancellationException) {
                    owner.a.h(session)
                } catch (e: ExecutionException) {
                    owner.a.h(session)
                } catch (e: InterruptedException) {
                    owner.a.h(session)
                } catch (e: TimeoutException) {
                    owner.a.h(session)
                }
            }
            5 -> {
                // The value is stored in the reference before c() is called on fourth.
                val result = (first as T0_2).R.m(third as F0_2.g_2?)
                @Suppress("UNCHECKED_CAST")
                (second as AtomicReference<Any?>).set(result)
                (fourth as C2.h_2).c()
            }
            6 -> {
                val controller = second as F0_2.g_2
                val session = third as J0_2
                val callback = fourth as k_2
                val stub = first as i1_2
                val manager: f_2<IBinder> = stub.f
                // This stays false unless callback.v0 returns normally. Every early return and
                // every caught RemoteException therefore leads the finally block to call
                // callback.m().
                var connected = false
                try {
                    stub.g.remove(controller)
                    // For example, when session.j() is true the method returns at once and the
                    // finally block still calls m().
                    if (session.j()) {
                        return
                    }
                    val controllerCb = controller.e as i1_2.a_2
                    C2.a_2.h(controllerCb)
                    val binder = controllerCb.a.asBinder()
                    var connectionResult = session.m(controller)
                    val accepted = connectionResult.a
                    // With accepted false and controller.d false, the request ends here. With
                    // accepted false and controller.d true, it goes on with the replacement result
                    // built below.
                    if (!accepted && !controller.d) {
                        return
                    }
                    if (!accepted) {
                        connectionResult = F0_2.e_2.a(t1_2.x, z2.H_2.b_2.x)
                    }
                    // A repeated request is logged and then handled again rather than rejected.
                    if (manager.h(controller)) {
                        C2.q_2.h("MediaSessionStub",
                                "Controller $controller has sent connection request multiple times")
                    }
                    manager.a(binder, controller, connectionResult.b, connectionResult.c)
                    val sequencer = manager.g(controller)
                    // A null sequencer after the add ends the request, and the controller is then
                    // told to disconnect.
                    if (sequencer == null) {
                        C2.q_2.h("MediaSessionStub",
                                "Ignoring connection request from unknown controller info")
                        return
                    }
                    val player = session.s
                    val playerInfo = stub.J2(player.X0())
                    val sessionActivity: PendingIntent? = session.t
                    val customLayout = connectionResult.d ?: session.A
                    val availableSessionCommands = connectionResult.b
                    val availablePlayerCommands = connectionResult.c
                    val playerCommands = player.B()
                    val extras = session.j.w.extras
                    val sessionExtras = connectionResult.e ?: session.B
                    // The numbers 1003001300 and 2 are passed to h_2 unchanged.
                    val state = h_2(1003001300, 2, stub, sessionActivity, customLayout, availableSessionCommands,
                            availablePlayerCommands, playerCommands, extras, sessionExtras, playerInfo)
                    // session.j() is checked again after the state is built, so a change while
                    // this branch was running still stops the reply.
                    if (session.j()) {
                        return
                    }
                    try {
                        val sequence = sequencer.a()
                        val bundle: Bundle
                        // For an l0_2 callback the bundle holds only state.b_2(null) under key
                        // h_2.d0. Other callbacks get state.b(controller.c).
                        if (callback is l0_2) {
                            bundle = Bundle()
                            val binderHolder = state.b_2(null)
                            C2.d_2.b(bundle, h_2.d0, binderHolder)
                        } else {
                            bundle = state.b(controller.c)
                        }
                        callback.v0(sequence, bundle)
                        connected = true
                    } catch (e: RemoteException) {
                    }
                    // If session.e is null here, NullPointerException leaves run(). connected is
                    // already true, so the finally block does not call m().
                    if (connected && (!session.z || !J0_2.k(controller))) {
                        Objects.requireNonNull(session.e)
                    }
                } finally {
                    // Controllers that did not get connected are told to disconnect.
                    if (!connected) {
                        try {
                            callback.m()
                        } catch (e: RemoteException) {
                        }
                    }
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val task = third as C2.i_2<Any?>
                val future = fourth as w8.r_2<*>?
                val released = (first as J0_2).j()
                @Suppress("UNCHECKED_CAST")
                val result = second as w8.u_2<Any?>
                // When released is true, the task is skipped and the result still completes with
                // null.
                if (released) {
                    result.m(null)
                } else {
                    // A Throwable from task.b, Errors included, is passed to result.n instead of
                    // leaving run().
                    try {
                        task.b(future)
                        result.m(null)
                    } catch (th: Throwable) {
                        result.n(th)
                    }
                }
            }
            8 -> {
                val session = first as J0_2
                // Nothing is forwarded once session.j() is true.
                if (!session.j()) {
                    val player = session.s
                    (second as i1_2.c_2).c(player, third as F0_2.g_2?, fourth as List<*>?)
                }
            }
            9 -> {
                val transportContext = second as L6.l_2
                val callback = third as I6.j_2
                val event = fourth as L6.b_2?
                val scheduler = first as Q6.a_2
                val logger: Logger = Q6.a_2.f
                try {
                    // The backend is looked up by the name from transportContext.b(). If there is
                    // none, a warning is logged and the callback gets an IllegalArgumentException.
                    val backend = scheduler.c.a(transportContext.b())
                    if (backend == null) {
                        val message = "Transport backend '" + transportContext.b() + "' is not registered"
                        logger.warning(message)
                        callback.b(IllegalArgumentException(message))
                    } else {
                        // The event from backend.a is wrapped in an a0_2 with tag 6 and handed to
                        // scheduler.e.g, and callback.b(null) is called after that hand-off.
                        val decorated = backend.a(event)
                        scheduler.e.g(a0_2(scheduler, transportContext, decorated, 6))
                        callback.b(null)
                    }
                } catch (e: Exception) {
                    // The success call is inside the try, so an Exception thrown by
                    // callback.b(null) itself leads to a second callback.b call with that
                    // exception.
                    logger.warning("Error scheduling event " + e.message)
                    callback.b(e)
                }
            }
            10 -> {
                GeoJsonSource.b(first as MapboxStyleManager, second as GeoJsonSource, third as String, fourth as String)
            }
            11 -> {
                GeoJsonSource.a(first as MapboxStyleManager, second as GeoJsonSource, third as String, fourth as GeoJson)
            }
            12 -> {
                ViewportPluginImpl.b(first as ViewportStatusObserver, second as ViewportStatus,
                        third as ViewportStatus, fourth as ViewportStatusChangeReason)
            }
            13 -> {
                val renderer = third as MapboxRenderer
                // The lock, the N_2 value, the renderer and the condition are passed through
                // unchanged.
                MapboxRenderer.b(first as ReentrantLock, second as kotlin.jvm.internal.N_2, renderer, fourth as Condition)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val schedulers = first as List<e4.t_2>
                // With an empty list no scheduler is called, but e4.v_2.b still runs once with the
                // list.
                for (scheduler in schedulers) {
                    scheduler.c((second as m4.k_2).a)
                }
                e4.v_2.b(third as androidx.work.a_2?, fourth as WorkDatabase?, schedulers)
            }
        }
    }
}
