/*
 * Runs one deferred action chosen by the integer kind code. It casts the stored target and
 * argument to whatever types that code expects, then calls into media session, controller, player,
 * audio, video, DRM, database, PDF, font, profile and job scheduler objects. All three values are
 * fixed at construction, so every call to run repeats the same action. If target or argument does
 * not match the types the code expects, run fails with ClassCastException. Any kind outside 0 to
 * 28 falls into the final branch, which reports a codec error.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.os.ResultReceiver
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import androidx.profileinstaller.ProfileInstallerInitializer
import app.audio.AudioEventTask
import app.audio.AudioEvents
import app.audio.AudioOutput
import app.audio.AudioTrackRenderer
import app.callback.IntListener
import app.common.ResultCallback
import app.common.TrackFormat
import app.core.ConnectionMap
import app.core.ConnectionRegistry
import app.core.ControllerCallback
import app.core.ControllerInfo
import app.core.ControllerRegistry
import app.core.ControllerSession
import app.core.LegacyControllerStub
import app.core.MediaItemSession
import app.core.MediaSessionImpl
import app.core.SessionCallbacks
import app.core.SessionConnector
import app.core.SessionHandler
import app.core.SessionResult
import app.database.MultiInstanceClient
import app.database.SerialExecutor
import app.database.TableObserverRegistry
import app.drm.DrmManager
import app.extractor.SeekIndex
import app.font.FontLoader
import app.legacy.SessionManager
import app.legacy.SessionResultCallback
import app.player.PlayerException
import app.player.PlayerImpl
import app.player.PlayerInternal
import app.player.PlayerMessage
import app.player.TimelineSnapshot
import app.profile.ProfileTask
import app.source.DurationSeekIndex
import app.source.ProgressivePeriod
import app.source.ProgressiveSource
import app.video.FrameProcessor
import app.video.PendingTask
import app.video.VideoEvents
import future.FutureHolder
import future.FutureUtils
import future.PendingFuture
import future.ResultFuture
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.rajat.pdfviewer.PdfViewerActivity
import java.util.Arrays
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * Runnable that performs one of several small deferred actions; [kind] selects the action,
 * [target] and [argument] carry its two inputs.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) : Runnable {
    /**
     * Fixes kind to 7, whose branch in run only calls argument.run().
     */
    constructor(target: MediaSessionImpl, config: ControllerInfo.Config, argument: Runnable) : this(target, 7, argument)

    /**
     * Needed for the cast to PendingFuture<Boolean> in kind 8, whose type argument cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // The value is read when run executes, not when the runnable is built, so the
                // listener gets whatever is current at that moment.
                val value = (target as ValueSource).currentValue()
                (argument as IntListener).onValue(value)
            }
            1 -> {
                (target as EventDispatcher).dispatch(argument as SessionCallbacks.Event)
            }
            // Builds a compat controller for the token and stores it on the stub before the
            // callback is checked. A null callback therefore throws only after
            // stub.controllerCompat has already been replaced.
            2 -> {
                val stub = target as LegacyControllerStub
                val token = argument as MediaSessionCompat.Token
                val compat = MediaControllerCompat(stub.context, token)
                stub.controllerCompat = compat
                val callback = stub.controllerCallback
                // May be null; the fallback below picks a handler only if the callback is actually
                // added.
                var handler: Handler? = stub.controller().applicationHandler
                if (callback == null) {
                    throw IllegalArgumentException("callback must not be null")
                }
                // When add reports false, only a warning is logged and every registration step
                // below is skipped. Running twice with the same callback therefore registers it
                // once.
                if (!compat.b.add(callback)) {
                    Log.w("MediaControllerCompat", "the callback has already been registered")
                } else {
                    if (handler == null) {
                        // The no-argument Handler binds to the looper of the thread running this
                        // branch, and throws if that thread has no looper.
                        handler = Handler()
                    }
                    callback.n(handler)
                    val impl = compat.a
                    impl.a.registerCallback(callback.a, handler)
                    // Both outcomes of the impl.e.a() check are decided and applied while holding
                    // the lock on impl.b.
                    synchronized(impl.b) {
                        if (impl.e.a() != null) {
                            val extraCallback = MediaControllerCompat.MediaControllerImplApi21.a_2(callback)
                            impl.d.put(callback, extraCallback)
                            callback.c = extraCallback
                            try {
                                impl.e.a().D(extraCallback)
                                callback.m(13, null, null)
                            } catch (e: RemoteException) {
                                Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                            }
                        } else {
                            callback.c = null
                            impl.c.add(callback)
                        }
                    }
                }
            }
            3 -> {
                val session = target as ControllerSession
                // Released is checked at run time, so a session released between posting and
                // running never gets onSessionReady.
                if (!session.released) {
                    (argument as SessionConnector.Callback).onSessionReady(session)
                }
            }
            4 -> {
                val future: FutureHolder<*> = target as PendingFuture<*>
                val futures = argument as ArrayList<*>
                // Futures are cancelled only when the holder's value is the Cancelled marker;
                // otherwise nothing happens. For a list [f1, null, f2], f1 and f2 get
                // cancel(false), so running work is not interrupted, and the null entry is
                // skipped.
                if (future.value is FutureHolder.Cancelled) {
                    var i = 0
                    while (i < futures.size) {
                        if (futures[i] != null) {
                            (futures[i] as ResultFuture<*>).cancel(false)
                        }
                        i++
                    }
                }
            }
            5 -> {
                val future = target as ResultFuture<*>
                val callback = argument as SessionResultCallback
                // The try works as an expression that yields the caught exception. Success sends
                // the result's extras and returns early, so the warning and sendError run only for
                // cancellation, execution failure or interruption. future.get() blocks until the
                // future completes.
                val error: Exception = try {
                    val result = future.get() as SessionResult?
                    Assertions.checkNotNull(result, "SessionResult must not be null")
                    callback.sendResult(result!!.extras)
                    return
                } catch (e: CancellationException) {
                    e
                } catch (e: ExecutionException) {
                    e
                } catch (e: InterruptedException) {
                    e
                }
                AppLog.warn("MLSLegacyStub", "Custom action failed", error)
                callback.sendError()
            }
            6 -> {
                // Installs the new item session and its listener on the session, then notifies the
                // legacy callback. A RemoteException from that call is logged and the remaining
                // steps still run.
                val session = target as MediaSessionImpl
                val legacyStub = session.legacyStub
                val itemSession = argument as MediaItemSession
                session.itemSession = itemSession
                val itemListener = MediaSessionImpl.ItemListener(session, itemSession)
                itemSession.addListener(itemListener)
                session.itemListener = itemListener
                try {
                    legacyStub.legacyCallback.onPlayerChanged(0, itemSession)
                } catch (e: RemoteException) {
                    AppLog.error("MSImplBase", "Exception in using media1 API", e)
                }
                val sessionCompat = legacyStub.sessionCompat
                // After the legacy notification, r() is called on sessionCompat.a and a() on each
                // entry of sessionCompat.c.
                sessionCompat.a.r()
                for (activeListener in sessionCompat.c) {
                    activeListener.a()
                }
                // State and available commands are captured from the new item session only after
                // the listener is attached and the notifications are done.
                session.lastState = itemSession.snapshotState()
                session.updateCommands(itemSession.availableCommands())
            }
            7 -> {
                (argument as Runnable).run()
            }
            8 -> {
                // isReady is evaluated on the thread running this task, and the future is
                // completed with that value.
                val ready = (target as MediaSessionImpl).isReady()
                (argument as PendingFuture<Boolean>).set(ready)
            }
            9 -> {
                // Every outcome becomes a SessionResult, so the receiver gets a send. A completed
                // future gives its own code, cancellation gives code 1, and execution failure or
                // interruption gives -1. For example, a cancelled command sends code 1 with the
                // extras of SessionResult(1).
                val future = target as ResultFuture<*>
                val result: SessionResult = try {
                    val done = future.get() as SessionResult?
                    Assertions.checkNotNull(done, "SessionResult must not be null")
                    done!!
                } catch (e: CancellationException) {
                    AppLog.warn("MediaSessionLegacyStub", "Custom command cancelled", e)
                    SessionResult(1)
                } catch (e: ExecutionException) {
                    AppLog.warn("MediaSessionLegacyStub", "Custom command failed", e)
                    SessionResult(-1)
                } catch (e: InterruptedException) {
                    AppLog.warn("MediaSessionLegacyStub", "Custom command failed", e)
                    SessionResult(-1)
                }
                val extras = result.extras
                (argument as ResultReceiver).send(result.resultCode, extras)
            }
            10 -> {
                val session = target as MediaSessionImpl
                // When no controller is current, a config is made up from the intent. The package
                // name comes from its component, or from the fixed service class name string when
                // the intent has no component, with -1 for both caller ids.
                var config = session.currentControllerInfo()
                val intent = argument as Intent
                if (config == null) {
                    val component: ComponentName? = intent.component
                    val packageName = if (component != null) component.packageName
                            else "androidx.media3.session.MediaSessionService"
                    config = ControllerInfo.Config(SessionManager.CallerInfo(packageName, -1, -1), 1003001300, 3, false, null, Bundle.EMPTY)
                }
                // A false return only logs at debug level; the intent is not handled in any other
                // way.
                if (!session.onMediaButtonIntent(config, intent)) {
                    AppLog.debug("MSessionService", "Ignored unrecognized media button intent.")
                }
            }
            11 -> {
                // Removing the entry first means a second run for the same info finds nothing and
                // only clears the controller.
                val pending = (target as ControllerRegistry).pendingControllers
                val info = argument as ControllerInfo
                val future = pending.remove(info) as ResultFuture<*>?
                if (future != null && !future.cancel(false)) {
                    val handler = try {
                        FutureUtils.getDone(future) as SessionHandler
                    } catch (e: CancellationException) {
                        AppLog.warn("MediaController", "MediaController future failed (so we couldn't release it)", e)
                        info.session.controller = null
                        return
                    } catch (e: ExecutionException) {
                        AppLog.warn("MediaController", "MediaController future failed (so we couldn't release it)", e)
                        info.session.controller = null
                        return
                    }
                    handler.release()
                }
                info.session.controller = null
            }
            12 -> {
                val registry = target as ConnectionRegistry
                // The controller is looked up by the callback's binder; a binder with no
                // registered controller is ignored.
                val binder: IBinder = (argument as ControllerCallback).asBinder()
                val connections: ConnectionMap<IBinder> = registry.connections
                val config = connections.findController(binder)
                if (config != null) {
                    connections.removeController(config)
                }
            }
            13 -> {
                (target as ConnectionRegistry).connections.registerController(argument as ControllerInfo.Config)
            }
            // Both PDF branches first call E(activity, false). This one passes the throwable's
            // toString(), which is its class name plus any message, to G.
            14 -> {
                val activity = target as PdfViewerActivity
                val error = argument as Throwable
                PdfViewerActivity.E(activity, false)
                activity.G(error.toString())
            }
            15 -> {
                val activity = target as PdfViewerActivity
                val absolutePath = argument as String
                PdfViewerActivity.E(activity, false)
                // Unlike the error branch, this one only stores the path in x0.
                activity.x0 = absolutePath
            }
            16 -> {
                (target as FontLoader.LoadCallback).onLoaded(argument as Typeface)
            }
            17 -> {
                val player = target as PlayerImpl
                val update = argument as PlayerInternal.InfoUpdate
                // The two reasons below persist on the player across updates, so the last values
                // seen win when the batch is applied. For example, with pendingAcks 3, an update
                // with ackCount 2 leaves 1 and only records reasons; a following update with
                // ackCount 1 reaches 0 and is applied.
                player.pendingAcks -= update.ackCount
                val remaining = player.pendingAcks
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChange) {
                    player.pendingPlayWhenReadyReason = update.playWhenReadyReason
                }
                // Only apply the update once every pending operation has been acknowledged.
                if (remaining == 0) {
                    val timeline = update.playbackInfo.timeline
                    // A timeline going from non-empty to empty resets the masking window index to
                    // -1 and the masking position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // The snapshot must hold exactly one timeline per source holder. Each
                        // holder receives the timeline at its own index.
                        val timelines = Arrays.asList(*(timeline as TimelineSnapshot).timelines)
                        Assertions.checkArgument(timelines.size == player.sourceHolders.size)
                        var i = 0
                        while (i < timelines.size) {
                            (player.sourceHolders[i] as PlayerImpl.SourceHolder).timeline = timelines[i]
                            i++
                        }
                    }
                    var positionChanged = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // Same period and a requested position equal to the current position means
                        // no position change is reported, even with a pending discontinuity.
                        if (update.playbackInfo.periodId == player.playbackInfo.periodId
                                && update.playbackInfo.requestedPositionUs == player.playbackInfo.positionUs) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            // For a content period the reported position is shifted from period
                            // time into window time. For example, a requested 2,000,000 us with
                            // positionInWindowUs 500,000 gives 2,500,000. Ad periods and empty
                            // timelines pass the requested position unchanged.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val info = update.playbackInfo
                                val periodId = info.periodId
                                val requestedPositionUs = info.requestedPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                timeline.getPeriodByUid(periodUid, period)
                                discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = update.playbackInfo.requestedPositionUs
                            }
                        }
                    } else {
                        // Without a pending discontinuity, no position change is reported and the
                        // position stays at -9223372036854775807L.
                        positionChanged = false
                        discontinuityPositionUs = -9223372036854775807L
                    }
                    // Only the discontinuity flag is cleared here. Both pending reasons keep their
                    // values into the next batch.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyReason, positionChanged, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false)
                }
            }
            18 -> {
                val playerMessage = argument as PlayerMessage
                try {
                    // The empty synchronized block waits for any thread currently holding the
                    // message's monitor before delivery starts.
                    synchronized(playerMessage) {}
                    try {
                        // The message's own target receives it, not this runnable's target.
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload)
                    } finally {
                        // Done in finally, so the message is marked processed even when the
                        // handler throws. A PlayerException is then logged and rethrown wrapped in
                        // a RuntimeException.
                        playerMessage.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    AppLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            19 -> {
                val dispatcher = target as AudioEvents.Dispatcher
                val decoderName = argument as String
                // The listener is called directly on the thread running this task.
                dispatcher.listener.onDecoderReleased(decoderName)
            }
            20 -> {
                val config = argument as AudioOutput.Config
                val dispatcher = (target as AudioTrackRenderer.SinkListener).`this$0`.eventDispatcher
                val handler = dispatcher.handler
                // The event is reposted as an AudioEventTask with code 1 to the dispatcher's
                // handler. With no handler, it is dropped.
                if (handler != null) {
                    handler.post(AudioEventTask(dispatcher, config, 1))
                }
            }
            21 -> {
                val reservation = target as DrmManager.Reservation
                val manager = reservation.`this$0`
                // A session is acquired only while the manager has a non-zero prepare count and
                // the reservation has not been released. A null playback looper at that point
                // throws.
                if (manager.prepareCount != 0 && !reservation.released) {
                    val looper = manager.playbackLooper!!
                    val format = argument as TrackFormat
                    reservation.session = manager.acquireSession(looper, reservation.eventDispatcher, format, false)
                    manager.reservations.add(reservation)
                }
            }
            22 -> {
                // Handler creation differs by platform level: 28 and above go through
                // ProfileInstallerInitializer.b_2.a, older levels use a plain main-looper Handler.
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the task runs on the
                // main looper after 5000 to 5999 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ProfileTask(argument as Context, 0), (nextInt + 5000).toLong())
            }
            23 -> {
                val period = target as ProgressivePeriod
                val headers = period.headers
                val seekIndex = argument as SeekIndex
                // The given seek index is kept only when headers is null; otherwise an Unseekable
                // index with duration -9223372036854775807L is used.
                period.seekIndex = if (headers == null) seekIndex else SeekIndex.Unseekable(-9223372036854775807L)
                // This test reads the duration of the given index, not the one just chosen. When
                // that is -9223372036854775807L and the period already has another duration, the
                // chosen index is wrapped in DurationSeekIndex.
                if (seekIndex.durationUs() == -9223372036854775807L && period.durationUs != -9223372036854775807L) {
                    period.seekIndex = DurationSeekIndex(period, period.seekIndex)
                }
                // The period's duration is then taken from the final index, which may be the
                // wrapper.
                period.durationUs = period.seekIndex.durationUs()
                var live = false
                // Live is set only when the length is unknown and the given index reports
                // -9223372036854775807L; dataType becomes 7 for live and 1 otherwise.
                if (!period.lengthKnown && seekIndex.durationUs() == -9223372036854775807L) {
                    live = true
                }
                period.live = live
                period.dataType = if (live) 7 else 1
                val durationUs = period.durationUs
                val seekable = seekIndex.isSeekable()
                val isLive = period.live
                (period.listener as ProgressiveSource).onSourceInfoRefreshed(durationUs, seekable, isLive)
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            24 -> {
                val client = target as MultiInstanceClient
                val tableNames = argument as Array<String>
                val registry = client.registry
                // Observers receive a copy of the table names, so changes they make do not reach
                // the caller's array.
                val tables = Arrays.copyOf(tableNames, tableNames.size)
                // The observers lock is held for the whole loop, and each state is notified while
                // it is held.
                synchronized(registry.observers) {
                    val iterator: Iterator<Map.Entry<TableObserverRegistry.Observer, TableObserverRegistry.ObserverState>> = registry.observers.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val observer = entry.key
                        val state = entry.value
                        // The client's own observer is skipped so it doesn't react to its own notification.
                        if (observer !is MultiInstanceClient.ClientObserver) {
                            state.notifyTables(tables)
                        }
                    }
                }
            }
            25 -> {
                val command = target as Runnable
                val executor = argument as SerialExecutor
                try {
                    command.run()
                } finally {
                    // In finally, so the executor advances to the next task even when the command
                    // throws. The exception still leaves run.
                    executor.scheduleNext()
                }
            }
            26 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            27 -> {
                // The frame processor must already be initialized before the pending task
                // executes.
                Assertions.checkState((target as FrameProcessor).initialized)
                (argument as PendingTask).execute()
            }
            28 -> {
                val dispatcher = target as VideoEvents.Dispatcher
                // Delivery happens on the thread running this task.
                dispatcher.listener.deliver(argument as ResultCallback)
            }
            else -> {
                // Any kind not matched above, including negatives and values over 28, reports
                // argument as a codec error.
                val dispatcher = target as VideoEvents.Dispatcher
                val error = argument as Exception
                dispatcher.listener.onCodecError(error)
            }
        }
    }
}
