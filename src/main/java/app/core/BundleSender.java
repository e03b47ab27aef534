/*
 * Packs a target object, an int and a long into one task that several callback roles can run:
 * serializing cue groups for a subtitle writer, delivering a resolved result to a media item
 * session, setting an item list on a session, reporting a count to a playback listener, and
 * sending a seek to a remote controller. Each method casts target to the one type its role needs,
 * so the constructor used must suit the method later called, or the cast throws
 * ClassCastException.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.analytics.PlaybackListener;
import app.collect.ItemList;
import app.common.Checks;
import app.common.Consumer;
import app.common.DataBuffer;
import app.common.ListenerSet;
import app.subtitle.CueGroup;
import app.subtitle.SubtitleWriter;
import app.text.TextCue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;

public final class BundleSender implements ControllerSession.SessionCallback, ConnectionRegistry.ResultHandler, ConnectionRegistry.ItemTask, ListenerSet.Event, Consumer {
    public final Object target;
    public final int flags;
    public final long position;

    public BundleSender(PlaybackListener.EventTime eventTime, int flags, long position, long ignored) {
        this.target = eventTime;
        this.flags = flags;
        this.position = position;
    }

    public BundleSender(Object target, long position, int flags) {
        this.target = target;
        this.flags = flags;
        this.position = position;
    }

    public BundleSender(SubtitleWriter writer, long position, int flags) {
        this.target = writer;
        this.position = position;
        this.flags = flags;
    }

    @Override
    public void accept(Object object) {
        CueGroup cueGroup = (CueGroup) object;
        SubtitleWriter writer = (SubtitleWriter) this.target;
        Checks.checkStateNotNull(writer.format);
        Collection cues = cueGroup.cues;
        long duration = cueGroup.duration;
        ArrayList arrayList = new ArrayList<>(cues.size());

        for (TextCue cue : (Collection<TextCue>) cues) {
            Bundle bundle = cue.toBundle();
            Bitmap bitmap = cue.bitmap;
            if (bitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 0 has no effect; a false result from
                // compress fails the state check.
                Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                bundle.putByteArray(TextCue.FIELD_BITMAP, byteArrayOutputStream.toByteArray());
            }
            arrayList.add(bundle);
        }
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("c", arrayList);
        bundle2.putLong("d", duration);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle2);
        // marshall returns its own byte array, so bArray stays valid after recycle hands the
        // Parcel back to the pool.
        byte[] bArray = parcel.marshall();
        parcel.recycle();
        DataBuffer buffer = writer.buffer;
        // writer.buffer is shared across calls and is reset to hold just these bytes before the
        // output reads bArray.length of them.
        buffer.reset(bArray.length, bArray);
        writer.output.sampleData(bArray.length, buffer);
        // Clearing the sign bit keeps the low 31 bits, e.g. flags 0x80000001 gives key 1.
        int key = this.flags & Integer.MAX_VALUE;
        long startTime = cueGroup.startTime;
        long j = this.position;
        // With the sentinel start time the writer must have offset Long.MAX_VALUE, and the sample
        // time stays position. Otherwise, with position 1000 and start 500, offset Long.MAX_VALUE
        // gives 1500, while offset 200 gives 700 and ignores position.
        if (startTime == -9223372036854775807L) {
            Checks.checkState(writer.format.offset == Long.MAX_VALUE);
        } else {
            long offset = writer.format.offset;
            if (offset == Long.MAX_VALUE) {
                j += startTime;
            } else {
                j = startTime + offset;
            }
        }
        int length = bArray.length;
        writer.output.sampleMetadata(j, key, length, 0, null);
    }

    @Override
    public void deliverResult(MediaItemSession mediaItemSession, SessionManager.ControllerInfo controllerInfo) {
        int version = ConnectionRegistry.VERSION;
        mediaItemSession.complete(((ConnectionRegistry) target).resolveResult(controllerInfo, mediaItemSession, flags), position);
    }

    @Override
    public Object startAsync(MediaSessionImpl mediaSessionImpl, SessionManager.ControllerInfo controllerInfo, int index) {
        int version = ConnectionRegistry.VERSION;
        int flags2 = flags;
        // A stored flags of -1 means both index and position are read from the player now; any
        // other value is used as the index along with the stored position.
        int index2 = flags2 == -1 ? mediaSessionImpl.player.getCurrentIndex() : flags2;
        long releasePosition = flags2 == -1 ? mediaSessionImpl.player.getCurrentPosition() : position;
        return mediaSessionImpl.setMediaItems(controllerInfo, (ItemList) target, index2, releasePosition);
    }

    @Override
    public void invoke(Object object) {
        ((PlaybackListener) object).onCountReported((PlaybackListener.EventTime) target, flags, position);
    }

    @Override
    public void sendToBinder(RemoteControllerCallback remoteControllerCallback, int i) throws RemoteException {
        remoteControllerCallback.seekTo(((ControllerSession) target).callerId, i, flags, position);
    }
}
