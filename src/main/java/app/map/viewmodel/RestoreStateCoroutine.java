/*
 * Brings the map view model back in line with whatever the media controller is already playing. It
 * reads story_id and item_id from the current media item's metadata extras. When both are present,
 * it launches UpdateStoryAndItemCoroutine in the view model's scope to select that item and story,
 * then copies the controller's duration, position and playing flag into the view model. If there
 * is no current item, no metadata, no extras, or either id is -1, the coroutine returns without
 * changing anything.
 */
package app.map.viewmodel;

import android.os.BaseBundle;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import player.PlaybackHolder;

@DebugMetadata(c = "com.zaldelix.feature.map.ui.MapViewModel$restoreStateFromCurrentPlayback$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class RestoreStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;

    public RestoreStateCoroutine(MapViewModel viewModel, Continuation<? super RestoreStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RestoreStateCoroutine(viewModel, (Continuation<? super RestoreStateCoroutine>) continuation);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreStateCoroutine) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PlaybackHolder playbackHolder = viewModel.getSimpleMediaServiceHandler();
        MediaItem playbackSession = playbackHolder.getController().getCurrentMediaItem();
        if (playbackSession != null) {
            MediaMetadata playbackItem = playbackSession.mediaMetadata;
            if (playbackItem != null) {
                BaseBundle bundle = playbackItem.extras;
                if (bundle != null) {
                    // -1 is the default for an absent key and also serves as the "not found"
                    // marker, so a stored id of -1 is treated the same as a missing one.
                    int i = bundle.getInt("story_id", -1);
                    int i2 = bundle.getInt("item_id", -1);
                    if (i != -1 && i2 != -1) {
                        // Item id i2 goes before story id i to match UpdateStoryAndItemCoroutine's
                        // (viewModel, itemId, storyId) constructor. The launch is not awaited, and
                        // that coroutine also sets the duration and resets progress to 0, so
                        // whichever of the two runs last decides those values.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateStoryAndItemCoroutine(viewModel, i2, i, null));

                        Player controller = playbackHolder.getController();
                        long durationMs = controller.getDuration();
                        // The duration is stored as read; UpdateStoryAndItemCoroutine clamps
                        // values <= 0 to 0.
                        viewModel.setDuration(durationMs);
                        // The raw position in milliseconds goes to updateProgress here, whereas
                        // UpdateStoryAndItemCoroutine sets progress to 0 directly.
                        viewModel.updateProgress(controller.getCurrentPosition());
                        viewModel.setPlaying(controller.isPlaying());
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
