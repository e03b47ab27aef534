/*
 * Selects the item and story given by id and resets playback progress for that story. The item is
 * looked up by id in the state's tour items, and the story by id in the state's item stories
 * (getItemTours); if either lookup fails, nothing changes. Otherwise it sets the story index to
 * the story's position among the item's stories and publishes a state copy with the story, the
 * item and the list from sublistFromItemIndex. It then calls updateStory and sets duration,
 * progress and time strings from the media controller. RestoreStateCoroutine launches it with ids
 * read from the current media item.
 */
package app.map.viewmodel;

import com.zaldelix.feature.experience.domain.model.Item;
import com.zaldelix.feature.experience.domain.model.Story;
import com.zaldelix.feature.experience.domain.model.Tour;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import map.MapState;
import app.helpers.CurrentTour;

@DebugMetadata(c = "com.zaldelix.feature.map.ui.MapViewModel$updateStoryAndItem$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateStoryAndItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int itemId;
    public final int storyId;
    public final MapViewModel viewModel;

    // i is the item id and i2 the story id, and callers must pass them in that order.
    public UpdateStoryAndItemCoroutine(MapViewModel viewModel, int i, int i2, Continuation<? super UpdateStoryAndItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.itemId = i;
        this.storyId = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateStoryAndItemCoroutine(viewModel, itemId, storyId, (Continuation<? super UpdateStoryAndItemCoroutine>) continuation);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateStoryAndItemCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Item item;
        Story itemTour;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MapViewModel viewModel = this.viewModel;
        MapState currentState = viewModel.getState();
        List list = null;
        List<Item> tourItems = currentState.getTourItems();
        if (tourItems != null) {
            Iterator<Item> it = tourItems.iterator();
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                Item candidate = it.next();
                // The first item whose id equals itemId wins. With a null list or no match, item
                // ends up null.
                if (candidate.getId() == this.itemId) {
                    item = candidate;
                    break;
                }
            }
        } else {
            item = null;
        }
        MapState currentState2 = viewModel.getState();
        List<Story> itemTours = currentState2.getItemTours();
        if (itemTours != null) {
            Iterator<Story> it = itemTours.iterator();
            while (true) {
                if (!it.hasNext()) {
                    itemTour = null;
                    break;
                }
                Story candidate = it.next();
                // A story's id can be null, so it is checked first, and a story with no id never
                // matches. The boxed id is then unboxed to compare it with the int storyId.
                if (candidate.getId() != null && candidate.getId() == this.storyId) {
                    itemTour = candidate;
                    break;
                }
            }
        } else {
            itemTour = null;
        }
        // Both lookups must succeed. If either the item or the story is missing, the state, story
        // index and progress are all left untouched.
        if (item == null || itemTour == null) {
            return Unit.INSTANCE;
        }
        MapViewModel viewModel2 = this.viewModel;
        List<Story> stories = item.getStories();
        // The story comes from getItemTours, not from the item, so indexOf returns -1 if it is
        // absent from this item's stories. A null stories list gives index 0.
        viewModel2.setCurrentStoryIndex(stories != null ? stories.indexOf(itemTour) : 0);
        MapState currentState3 = this.viewModel.getState();
        Tour tour = currentState3.getTour();
        // list is the null set at the top, so a null tour passes null to sublistFromItemIndex.
        ArrayList<Item> sublistFromItemIndex = this.viewModel.sublistFromItemIndex(tour != null ? tour.getItems() : list, item);
        // Only the current story, the selected item and the sublist change; tour, tour items and
        // item stories are carried over from currentState3.
        MapState foundItem = currentState3.copy(currentState3.getTour(), currentState3.getTourItems(), currentState3.getItemTours(), itemTour, item, sublistFromItemIndex);
        this.viewModel.getUiState().setValue(foundItem);
        this.viewModel.updateStory(itemTour);
        long durationMs = this.viewModel.getSimpleMediaServiceHandler().getController().getDuration();
        // A non-positive duration, such as the negative value a controller reports while the
        // length is unknown, is clamped. For example, -1 becomes 0, so both time strings below
        // show formatTime(0).
        if (durationMs <= 0) {
            durationMs = 0L;
        }
        this.viewModel.setDuration(durationMs);
        // Progress restarts at 0, and the remaining time shows the full duration.
        this.viewModel.setProgress(0.0f);
        this.viewModel.setProgressString(CurrentTour.INSTANCE.formatTime(0L));
        this.viewModel.setRemainingTimeString(CurrentTour.INSTANCE.formatTime(durationMs));
        return Unit.INSTANCE;
    }
}
