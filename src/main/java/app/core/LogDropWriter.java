/*
 * Packs two objects and a long count into a task for four roles: adding a dropped-event count to a
 * SQLite table, passing a drop to an event recorder, sending one media item to a remote
 * controller, and storing a next upload time. Each method casts logSource and droppedEvent to the
 * types its role needs, so the constructor arguments must suit the method that will run.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;

import app.crash.CrashReporter;
import app.crash.EventRecorder;
import app.encoding.Encoding;
import app.inject.Deferred;
import app.inject.Provider;
import app.metrics.DroppedEvents;
import app.model.EventDetails;
import app.player.MediaItem;
import app.scheduling.Uploader;
import app.store.EventStore;
import app.sync.Synchronizer;
import app.transport.TransportContext;
import app.util.CursorFunction;

public final class LogDropWriter implements ControllerSession.SessionCallback, Synchronizer.Task, EventStore.Function, Deferred.Handler {
    public final Object logSource;
    public final Object droppedEvent;
    public final long count;

    public LogDropWriter(long count, Object logSource, Object droppedEvent) {
        this.logSource = logSource;
        this.droppedEvent = droppedEvent;
        this.count = count;
    }

    public LogDropWriter(String string, long count, EventDetails details) {
        this.logSource = string;
        this.count = count;
        this.droppedEvent = details;
    }

    /**
     * Upserts by (log_source, reason). If the existence query finds a row, count is added to it in
     * SQL; otherwise a new row starts with count as its total. E.g. a stored 5 plus count 3
     * becomes 8.
     */
    @Override
    public Object apply(Object object) {
        SQLiteDatabase database = (SQLiteDatabase) object;
        Encoding encoding = EventStore.ENCODING;
        String[] string = new String[2];
        DroppedEvents.Reason reason = (DroppedEvents.Reason) droppedEvent;
        String reasonString = Integer.toString(reason.code);
        String source = (String) logSource;
        string[0] = source;
        string[1] = reasonString;
        // The cursor result is cast to Boolean and unboxed, so it must be non-null.
        boolean exists = (Boolean) EventStore.withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", string), new CursorFunction(28));
        long j = this.count;
        int code = reason.code;
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", source);
            contentValues.put("reason", Integer.valueOf(code));
            contentValues.put("events_dropped_count", Long.valueOf(j));
            database.insert("log_event_dropped", null, contentValues);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ");
            // Only the long count goes into the SQL text; source and reason code stay bound as ?
            // arguments.
            stringBuilder.append(j);
            stringBuilder.append(" WHERE log_source = ? AND reason = ?");
            String str = stringBuilder.toString();
            database.execSQL(str, new String[]{source, Integer.toString(code)});
        }
        return null;
    }

    @Override
    public void recordDrop(Provider provider) {
        CrashReporter.Settings settings = CrashReporter.SETTINGS;
        EventRecorder recorder = (EventRecorder) provider.get();
        EventDetails details = (EventDetails) droppedEvent;
        recorder.record((String) logSource, count, details);
    }

    @Override
    public void sendToBinder(RemoteControllerCallback remoteControllerCallback, int seq) throws RemoteException {
        ControllerSession controllerSession = (ControllerSession) logSource;
        Bundle bundle = ((MediaItem) droppedEvent).toBundle(true);
        remoteControllerCallback.setItem(controllerSession.callerId, seq, bundle, count);
    }

    /**
     * The next call time is the uploader clock's current time plus count, e.g. 10000 + 500 =
     * 10500, stored for the TransportContext held in droppedEvent.
     */
    @Override
    public Object scheduleAt() {
        Uploader uploader = (Uploader) logSource;
        long j2 = uploader.clock.getTime() + count;
        uploader.eventStore.recordNextCallTime(j2, (TransportContext) droppedEvent);
        return null;
    }
}
