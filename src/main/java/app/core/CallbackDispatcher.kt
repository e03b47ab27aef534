package app.core

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.Base64
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.QueryRenderedFeaturesCallback
import com.mapbox.maps.Snapshot
import com.mapbox.maps.SnapshotCompleteCallback
import com.mapbox.maps.SnapshotOverlayCallback
import com.mapbox.maps.SnapshotResultCallback
import com.mapbox.maps.Snapshotter
import com.mapbox.maps.StylePackLoadProgress
import com.mapbox.maps.StylePackLoadProgressCallback
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl

import app.dispatch2.DispatchRunnable
import app.dispatch2.DispatchTask
import app.dispatch2.HandlerUtil
import app.dispatch2.ListenerSet
import app.map.viewmodel.MapViewModel
import broadcast.BroadcastProcessor
import encoding.Encoding
import eventstore.EventStore
import eventstore.EventStoreConfig
import eventstore.PersistedEvent
import future.AbstractPendingFuture
import future.AsyncTransform
import future.DirectExecutor
import future.PendingFuture
import future.ResultFuture
import lambdas.NullaryFunction
import lambdas.UnaryFunction
import logging.Logging
import metrics.ClientMetrics
import metrics.GlobalMetrics
import metrics.LogEventDropped
import metrics.LogSourceMetrics
import metrics.StorageMetrics
import metrics.TimeWindow
import player.Player
import priority.PriorityMapping
import reflect.PropertyRef
import runtime.StateValue
import saver.Saver
import saver.SaverImpl
import scheduling.DefaultScheduler
import state.RestoreFunction
import state.SaveFunction
import state.SavedEntry
import state.StateDelegate
import synchronization.SyncGuard
import tasks.TaskContinuation
import tasks.TaskResults
import text.StringBuilders
import transport.EncodedPayload
import transport.EventInternal
import transport.EventRecord
import transport.TransportContext

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch

import kotlin.jvm.functions.Function2

/**
 * Общий обработчик обратных вызовов. В методах с несколькими вариантами
 * ветку выбирает [mode], а [source], [payload] и [extra] хранят захваченные значения.
 */
class CallbackDispatcher(
    @JvmField val source: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val mode: Int
)
    : ControllerSession.SessionCallback
    , ListenerSet.Event
    , MediaSessionImpl.RemoteCallbackTask
    , MediaSessionLegacyStub.ControllerTask
    , AsyncTransform
    , SyncGuard.CriticalSection
    , EventStore.Function
    , SnapshotCompleteCallback
    , QueryRenderedFeaturesCallback
    , StylePackLoadProgressCallback
    , TaskContinuation
{
    // Secondary constructor for the legacy-stub path under mode 3: the stub goes to source, the
    // receiver to payload and the extras to extra, and args is not kept. sendRequest reads them
    // back from exactly these slots, so the order here must match.
    constructor(stub: MediaSessionLegacyStub, args: BundleData?, extras: Bundle?, receiver: ResultReceiver?): this(
        stub, receiver, extras, 3
    )

    // Builds the instance that dispatchProvideDelegate uses, with mode 14. The store object goes
    // to source, the saver to payload and the initializer to extra, in that order.
    constructor(
        source: androidx.lifecycle.Z_2,
        pattern: Saver,
        initializer: NullaryFunction
    ): this(
        source, pattern, initializer, 14
    )

    // Mode 7 turns a cursor of dropped-event counts into a ClientMetrics. Mode 8 inserts one event
    // and returns its row id, or -1 when the store is full. Any other mode reads event rows into
    // the list held in payload and returns null.
    @Suppress("UNCHECKED_CAST")
    override fun transform(input: Any?): Any? = when(mode) {
        7 -> {
            // Each row is expected to carry the log source in column 0, a reason code in column 1
            // and the dropped count in column 2.
            val cursor = input as Cursor
            val manager = source as EventStore
            // payload is a map owned by the caller that groups drop entries by log source; new
            // entries are appended to whatever the map already holds.
            val m = payload as HashMap<String?, MutableList<LogEventDropped>>

            while (cursor.moveToNext()) {
                val logSource = cursor.getString(0)
                val code = cursor.getInt(1)

                // The reason starts as REASON_UNKNOWN. A code equal to that reason's number skips
                // the lookup. A code matching none of the six listed reasons is logged and also
                // stays REASON_UNKNOWN. For example, a code equal to CACHE_FULL's number becomes
                // CACHE_FULL, while an unlisted code such as 99 stays unknown.
                var reason = LogEventDropped.Reason.REASON_UNKNOWN

                if (code != reason.number) {
                    val l = listOf(
                        LogEventDropped.Reason.MESSAGE_TOO_OLD,
                        LogEventDropped.Reason.CACHE_FULL,
                        LogEventDropped.Reason.PAYLOAD_TOO_BIG,
                        LogEventDropped.Reason.MAX_RETRIES_REACHED,
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        LogEventDropped.Reason.SERVER_ERROR
                    )

                    val rightCodeReason = l.find { it.number == code }

                    if (rightCodeReason != null) reason = rightCodeReason
                    else Logging.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", code)
                }

                val droppedCount = cursor.getLong(2)

                // The first row for a source creates its list, so repeated rows for one source add
                // up in a single list instead of replacing each other.
                if (!m.containsKey(logSource)) {
                    m[logSource] = ArrayList()
                }

                val droppedBuilder = LogEventDropped.Builder()
                droppedBuilder.reason = reason
                droppedBuilder.eventsDropped = droppedCount
                m[logSource]!!.add(LogEventDropped(droppedBuilder.eventsDropped, droppedBuilder.reason))
            }

            // extra is the ClientMetrics builder. One LogSourceMetrics is added per map key, and
            // each wraps its list as unmodifiable.
            val b = extra as ClientMetrics.Builder
            val rowIterator = m.entries.iterator()
            while (rowIterator.hasNext()) {
                val rows = rowIterator.next()
                val sourceBuilder = LogSourceMetrics.Builder()
                sourceBuilder.logSource = rows.key
                sourceBuilder.logEventDropped = rows.value
                b.logSourceMetrics.add(
                    LogSourceMetrics(sourceBuilder.logSource, Collections.unmodifiableList(sourceBuilder.logEventDropped))
                )
            }

            val now = manager.clock.time()
            val database = manager.database()
            // The last-upload read runs inside a transaction. setTransactionSuccessful is reached
            // only if LastUploadCursorReader returns a window built from the stored time and now,
            // and endTransaction in finally closes the transaction on both paths.
            database.beginTransaction()
            val timeWindow = try {
                val window = EventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOfNulls<String>(0)
                    ),
                    LastUploadCursorReader(now)
                ) as TimeWindow
                database.setTransactionSuccessful()
                window
            } finally {
                database.endTransaction()
            }
            b.timeWindow = timeWindow

            val globalBuilder = GlobalMetrics.Builder()
            val storageBuilder = StorageMetrics.Builder()
            // The current cache size is page_size times page_count; for example, 4096-byte pages
            // times 250 pages gives 1,024,000 bytes. The maximum is taken from
            // EventStoreConfig.DEFAULT, not from the store's own config.
            val pageCount = manager.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
            storageBuilder.currentCacheSizeBytes =
                manager.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            storageBuilder.maxCacheSizeBytes = EventStoreConfig.DEFAULT.maxStorageBytes
            globalBuilder.storageMetrics =
                StorageMetrics(storageBuilder.currentCacheSizeBytes, storageBuilder.maxCacheSizeBytes)
            b.globalMetrics = GlobalMetrics(globalBuilder.storageMetrics)
            b.appNamespace = manager.packageNameProvider.get()

            // The result exposes the source list as unmodifiable, while the builder's own list
            // stays mutable.
            ClientMetrics(b.timeWindow, Collections.unmodifiableList(b.logSourceMetrics), b.globalMetrics, b.appNamespace)
        }

        8 -> {
            val db = input as SQLiteDatabase

            val manager = source as EventStore
            val event: EventInternal = payload as EventInternal

            // The same page_size times page_count product is compared with
            // config.maxStorageSizeInBytes. Once it reaches that limit, one CACHE_FULL drop is
            // recorded for the event's transport name and -1 is returned without writing any row.
            val pageCount = manager.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
            val dbSize = manager.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            val config = manager.config
            val maxSizeAllowed = config.maxStorageSizeInBytes()

            if (dbSize >= maxSizeAllowed) {
                manager.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, event.transportName())
                -1L
            } else {
                val context = extra as TransportContext
                // When no context row exists yet, a new one is inserted with next_request_ms 0 and
                // the priority mapped to an int. Extras are stored as Base64 text only when they
                // are present.
                var contextId = EventStore.getTransportContextId(db, context)

                // Проверка на наличие контекста
                if (contextId == null) {
                    val values: ContentValues? = ContentValues()
                    values!!.put("backend_name", context.backendName())
                    values.put("priority", PriorityMapping.toInt(context.priority()))
                    values.put("next_request_ms", 0)
                    if (context.extras() != null) {
                        values.put("extras", Base64.encodeToString(context.extras(), 0))
                    }
                    contextId = db.insert("transport_contexts", null, values)
                }

                // Payloads up to maxBlobByteSizePerRow bytes are stored inline in the events row.
                // Larger ones leave an empty blob there and are written to event_payloads after
                // the event id is known.
                val chunkSize = config.maxBlobByteSizePerRow()
                val payload = event.encodedPayload().bytes
                val inline = payload.size <= chunkSize
                val values: ContentValues? = ContentValues()
                values!!.put("context_id", contextId)
                values.put("transport_name", event.transportName())
                values.put("timestamp_ms", event.eventMillis())
                values.put("uptime_ms", event.uptimeMillis())
                values.put("payload_encoding", event.encodedPayload().encoding.name)
                values.put("code", event.code())
                values.put("num_attempts", 0)
                values.put("inline", inline)
                values.put("payload", if(inline) payload else ByteArray(0))
                val eventId = db.insert("events", null, values)

                // Если инлайн, то запихиваем его в этот же ивент
                // Иначе — разделяем на кусочки
                if (!inline) {
                    // The chunk count is the rounded-up quotient, and chunk i covers bytes from
                    // (i-1)*chunkSize up to the smaller of i*chunkSize and the payload size. For
                    // example, 2500 bytes with chunkSize 1000 gives 3 pieces, 0–1000, 1000–2000
                    // and 2000–2500, with sequence_num 1 to 3.
                    val pieces = Math.ceil(payload.size.toDouble() / chunkSize.toDouble()).toInt()
                    for (i in 1..pieces) {
                        val start = (i - 1) * chunkSize
                        val end =
                            if (i * chunkSize >= payload.size) payload.size else i * chunkSize

                        val values: ContentValues? = ContentValues()
                        values!!.put("event_id", eventId)
                        values.put("sequence_num", i)
                        values.put("bytes", payload.copyOfRange(start, end))

                        db.insert("event_payloads", null, values)
                    }
                }

                // Each metadata entry becomes its own event_metadata row, keyed by the new event
                // id.
                for ((key, value) in Collections.unmodifiableMap(event.metadata())) {
                    val values: ContentValues? = ContentValues()
                    values!!.put("event_id", eventId)
                    values.put("name", key)
                    values.put("value", value)
                    db.insert("event_metadata", null, values)
                }

                // Returns the row id that insert gave for the events row.
                eventId
            }
        }

        else -> {
            // Columns read here: 0 is the id, 1 the transport name, 2 the event time, 3 the
            // uptime, 4 the encoding name, 5 the inline payload, 6 the optional code, and 7 the
            // inline flag, where any non-zero value means inline.
            val cursor = input as Cursor
            val check = source as EventStore

            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(0)
                val shouldInline = cursor.getInt(7) != 0
                val b = EventRecord.Builder()
                b.autoMetadata = HashMap()
                // A null transport name throws NullPointerException and stops the loop, and
                // records added before it stay in the list.
                b.transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                b.eventMillis = cursor.getLong(2)
                b.uptimeMillis = cursor.getLong(3)

                if (shouldInline) {
                    val col4Str = cursor.getString(4)
                    // A null encoding column falls back to EventStore.DEFAULT_ENCODING. The inline
                    // and chunked branches resolve the encoding the same way.
                    val col4Id: Encoding = if (col4Str == null)
                        EventStore.DEFAULT_ENCODING
                    else
                        Encoding.of(col4Str)

                    b.encodedPayload = EncodedPayload(col4Id, cursor.getBlob(5))
                } else {
                    val col4Str = cursor.getString(4)
                    val col4Id: Encoding = if (col4Str == null)
                        EventStore.DEFAULT_ENCODING
                    else
                        Encoding.of(col4Str)

                    // Chunks are ordered by sequence_num, so joining them in cursor order restores
                    // the original byte order.
                    val rows = check.database().query("event_payloads", arrayOf("bytes"), "event_id = ?",
                        arrayOf(id.toString()), null, null, "sequence_num")

                    // Собираем содержимое из кусочков в порядке sequence_num
                    val bytes = try {
                        // The first pass collects the blocks and sums their sizes, and the second
                        // copies them back to back. For example, blocks of 1000, 1000 and 500
                        // bytes give a 2500-byte array with offsets 0, 1000 and 2000. The finally
                        // block closes the chunk cursor even when reading fails.
                        val blocks = mutableListOf<ByteArray>()
                        var totalSize = 0

                        while(rows.moveToNext()) {
                            val n = rows.getBlob(0)
                            blocks.add(n)
                            totalSize += n.size
                        }

                        val payload = ByteArray(totalSize)
                        var offset = 0

                        var i = 0
                        for (k in blocks.indices) {
                            val block = blocks[i++]
                            System.arraycopy(block, 0, payload, offset, block.size)
                            offset = offset + block.size
                        }

                        payload
                    } finally {
                        rows.close()
                    }

                    b.encodedPayload = EncodedPayload(col4Id, bytes)
                }

                // The code is set only when column 6 is not SQL NULL, so a missing code stays
                // unset on the record.
                if (!cursor.isNull(6)) {
                    val c = cursor.getInt(6)
                    b.code = c
                }

                val record = b.build()
                // Each record is paired with the single TransportContext from extra, so one call
                // reads events for one context. The list in payload is only appended to.
                val con = extra as TransportContext
                (payload as ArrayList<PersistedEvent>).add(PersistedEvent(id, con, record))
            }

            null
        }
    }

    override fun run(expected: Expected<String, Snapshot>) {
        handleExpected(expected)
    }

    override fun run(expected: Expected<String, List<QueriedRenderedFeature>>) {
        handleExpected(expected)
    }

    // Both map callbacks route here. Mode 10 passes the snapshotter, the result callback, the
    // overlay callback and the result to Snapshotter.e. Any other mode passes the annotation
    // manager, the latch, the value from extra and the result to AnnotationManagerImpl.b.
    private fun handleExpected(expected: Expected<*, *>) {
        when (mode) {
            10 -> {
                val r = payload as SnapshotResultCallback
                Snapshotter.e(source as Snapshotter, r, extra as SnapshotOverlayCallback, expected)
            }

            else -> {
                val latch = payload as CountDownLatch
                val ref = extra as kotlin.jvm.internal.N_2
                AnnotationManagerImpl.b(source as AnnotationManagerImpl, latch, ref, expected)
            }
        }
    }

    // Logs the completed and required resource counts under the tag held in source.
    override fun run(progress: StylePackLoadProgress) {
        val tag = source as String
        val total = payload as kotlin.jvm.internal.L_2
        val completed = extra as kotlin.jvm.internal.L_2

        progress.getCompletedResourceCount()
        progress.getRequiredResourceCount()
        progress.getCompletedResourceCount()
        progress.getRequiredResourceCount()
        Log.d("MapDownloadHelper",
            "[$tag] StylePack: ${progress.getCompletedResourceCount()}/${progress.getRequiredResourceCount()}")

        // The required count goes to the holder in payload and the completed count to the one in
        // extra, each narrowed to Int.
        total.w = progress.getRequiredResourceCount().toInt()
        completed.w = progress.getCompletedResourceCount().toInt()
    }

    // Both branches wrap a task and the controller in a DispatchTask, then post it with a
    // SessionResult of 0 and a fresh ResultFuture through HandlerUtil.postOrRun on the session
    // handler. The future is returned at once and completes later. Mode 4 takes items with a start
    // position, and other modes take a plain list.
    override fun apply(rawList: Any?): PendingFuture {
        return when(mode) {
            4 -> {
                val items = rawList as Session.ItemsWithStartPosition
                val session = source as MediaSessionImpl
                val handler = session.handler

                // The trailing 9 and 8 select which variant DispatchRunnable and
                // SessionTaskRunnable run.
                val task = DispatchRunnable(session, extra as SessionStub.PositionedItemsTask, items, 9)
                val callable = DispatchTask(session, payload as Session.ControllerInfo, task)
                val result = SessionResult(0)
                val future = ResultFuture.create()

                // Задача выполняется через обработчик сессии, результат приходит во future
                HandlerUtil.postOrRun(handler, DispatchRunnable(future, callable, result))
                future
            }

            else -> {
                val items = rawList as List<*>
                val session = source as MediaSessionImpl
                val handler = session.handler

                val controller = payload as Session.ControllerInfo
                val task = SessionTaskRunnable(session, extra as SessionStub.ItemListTask, controller, items, 8)
                val callable = DispatchTask(session, controller, task)
                val result = SessionResult(0)
                val future = ResultFuture.create()

                HandlerUtil.postOrRun(handler, DispatchRunnable(future, callable, result))
                future
            }
        }
    }

    @Throws(RemoteException::class)
    override fun notifyCallback(caller: Session.ControllerCallback, seq: Int) {
        // Delivers only when the subscriptions hold this caller together with the package in
        // payload; otherwise the call does nothing.
        val rr = (source as BrowserSession).subscriptions
        val callPackage = payload as String

        if (rr.containsEntry(caller, callPackage)) {
            caller.deliver(seq, callPackage, extra as RequestParams)
        }
    }

    // Stores the token and then, only for the default app, broadcasts a NEW_TOKEN intent when
    // there is no cached token or the token differs from it. The returned task already holds the
    // token.
    override fun then(result: Any?): Task<*> {
        val messaging = source as FirebaseMessaging
        val scope = payload as String
        val cachedToken = extra as com.google.firebase.messaging.a_2.a_3?
        val token = result as String

        val store = FirebaseMessaging.c(messaging.c)
        val app = messaging.a
        app.checkNotDeleted()
        // The subtype is empty for the app named "[DEFAULT]" and the persistence key otherwise, so
        // each app gets its own key. For example, scope "*" on the default app gives the key
        // "|T|*|*".
        val subtype = if ("[DEFAULT]" == app.name) "" else app.persistenceKey()
        val appVersion = messaging.i.a()

        // Encoding and commit run while holding the store lock. If encoding yields null, nothing
        // is written, but the token is still returned.
        synchronized(store) {
            val encoded = com.google.firebase.messaging.a_2.a_3.a(token, appVersion, System.currentTimeMillis())
            if (encoded != null) {
                val editor = store.a.edit()
                editor.putString(subtype + "|T|" + scope + "|*", encoded)
                editor.commit()
            }
        }

        // Новый или изменившийся токен передаётся обработчику onNewToken
        if (cachedToken == null || token != cachedToken.a) {
            val defaultApp = messaging.a
            defaultApp.checkNotDeleted()
            if ("[DEFAULT]" == defaultApp.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkNotDeleted()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                BroadcastProcessor(messaging.c).process(intent)
            }
        }

        return TaskResults.forResult(token)
    }

    // The handle joins the view model class name, a dot and the property name, so each property
    // gets its own saved slot.
    fun dispatchProvideDelegate(viewModel: MapViewModel, property: PropertyRef): StateDelegate {
        val viewModelStore = source as androidx.lifecycle.Z_2
        val registry = payload as Saver
        val initializer = extra as NullaryFunction

        val handle = StringBuilders.of(
            kotlin.jvm.internal.O_2.a(MapViewModel::class.java).a() + "."
        ).append(property.getName()).toString()

        val saveFunction = SaveFunction(registry)
        val restoreFunction = RestoreFunction(registry)
        val module = SaverImpl(saveFunction as Function2<*, *, *>, restoreFunction as UnaryFunction)

        // A bundle found under the handle supplies "value", which goes through the restore
        // function. If there is no bundle, no value, or restore returns null, the initializer
        // supplies a fresh value.
        val value = viewModelStore.b(handle) as Bundle?

        // Берём сохранённое значение, а если его нет — создаём начальное
        var restored: Any? = null
        if (value != null) {
            val raw = value.get("value")
            if (raw != null) {
                restored = module.restore.invoke(raw)
            }
        }
        if (restored == null) {
            restored = initializer.invoke()
        }

        // The entry holding the saver and the value is put under the same handle, replacing any
        // earlier entry.
        val q = SavedEntry(module, restored)
        viewModelStore.b.put(handle, q)

        // The value must be a StateValue, or the cast throws ClassCastException.
        return StateDelegate(restored as StateValue)
    }

    override fun sendRequest(controller: Session.ControllerInfo) {
        val extras = extra as Bundle?
        val m = source as MediaSessionLegacyStub

        // Missing extras become Bundle.EMPTY before handleCommand is called.
        val args = extras ?: Bundle.EMPTY

        val resultFuture = m.sessionImpl.handleCommand(controller, args)
        val r = payload as ResultReceiver?

        if (r != null) {
            // A listener is added only when a ResultReceiver was given. It runs on the direct
            // executor, so it runs on whichever thread completes the future.
            val listener = DispatchTask(resultFuture, 9, r)
            (resultFuture as AbstractPendingFuture).addListener(listener, DirectExecutor.INSTANCE)
        }
    }

    override fun invoke(listener: Any?) {
        // Passes the discontinuity reason from extra to the listener, with the old position taken
        // from source's state and the new one from payload's state.
        val i = listener as Player.Listener
        val currentPlayer = (source as PlayerWrapper.State).playerInfo.sessionPositionInfo.positionInfo
        val nextPlayer = (payload as PlayerWrapper.State).playerInfo.sessionPositionInfo.positionInfo

        i.onDiscontinuity(extra as Int, currentPlayer, nextPlayer)
    }

    @Throws(RemoteException::class)
    override fun sendBundle(e: RemoteControllerCallback, seq: Int) {
        val x = source as ControllerSession
        val data = (payload as BundleData).toBundle()

        // Sends the session stub, the data from payload turned into a Bundle, and the optional
        // extras under the given sequence number.
        e.send(x.stub, seq, data, extra as Bundle?)
    }

    override fun flushUpload(): Any? {
        val left = source as DefaultScheduler
        val store = left.eventStore

        val acknowledge = extra as EventInternal
        val context = payload as TransportContext

        // The event is persisted for its context before work is scheduled for that same context,
        // and the method always returns null.
        store.persist(context, acknowledge)
        left.workScheduler.schedule(context, 1)

        return null
    }
}
