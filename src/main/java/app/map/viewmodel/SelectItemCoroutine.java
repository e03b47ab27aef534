/*
 * Makes a given item the selected one in the map state and starts its first story. It finds the
 * tour item whose id matches the passed item and publishes a copy of the state holding that item
 * and the list returned by sublistFromItemIndex. It then resets the story index to 0 and hands the
 * item's first story, if there is one, to onStoryClicked. The state stores the tour's own instance
 * of the item, not the passed object.
 */
package app.map.viewmodel;

import androidx.lifecycle.ViewModelKt;
import com.zaldelix.feature.experience.domain.model.Item;
import com.zaldelix.feature.experience.domain.model.Story;
import com.zaldelix.feature.experience.domain.model.Tour;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import map.MapState;

@DebugMetadata(c = "com.zaldelix.feature.map.ui.MapViewModel$selectItem$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;
    public final Item item;

    public SelectItemCoroutine(MapViewModel mapViewModel, Item item, Continuation<? super SelectItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mapViewModel;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectItemCoroutine(viewModel, item, (Continuation<? super SelectItemCoroutine>) continuation);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectItemCoroutine) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        MapState state = viewModel.getState();
        Tour tour = state.getTour();
        // auto holds each element as the loop walks the list. item keeps only the match, and stays
        // null when there is no tour, no item list, no match, or the passed item is null.
        Item auto = null;
        Item item = null;
        if (tour != null) {
            List<Item> items = tour.getItems();
            if (items != null) {
                Iterator<Item> iterator = items.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    auto = iterator.next();
                    Item it = auto;
                    Item it2 = this.item;
                    boolean equal = false;
                    // Items match by id alone, and if ids repeat the first match wins. A null
                    // passed item never matches, so the loop runs to the end and item stays null.
                    if (it2 != null && it.getId() == it2.getId()) {
                        equal = true;
                    }
                    if (equal) {
                        item = auto;
                        break;
                    }
                }
            }
        }
        MapViewModel mapViewModel = viewModel;
        // The state is read again here. The copy keeps tour, tour items, item stories and current
        // story from this read, and replaces only the selected item and its sublist.
        MapState tour2 = mapViewModel.getState();
        Tour tour3 = tour2.getTour();
        ArrayList<Item> sublistFromItemIndex = mapViewModel.sublistFromItemIndex(tour3 != null ? tour3.getItems() : null, item);
        // With no match, item is null, so the published state clears the selection and
        // sublistFromItemIndex is also given a null item.
        MapState foundItem = tour2.copy(tour2.getTour(), tour2.getTourItems(), tour2.getItemTours(), tour2.getCurrentStory(), item, sublistFromItemIndex);
        viewModel.getUiState().setValue(foundItem);
        // Index 0 lines up with the story passed to onStoryClicked below, which is the first in
        // the item's list.
        viewModel.setCurrentStoryIndex(0);
        if (item != null) {
            List<Story> it3 = item.getStories();
            if (it3 != null) {
                Story story = CollectionsKt.firstOrNull(it3);
                // If the item has no stories or an empty list, onStoryClicked is skipped, but the
                // selection and the index reset above still stand.
                if (story != null) {
                    viewModel.onStoryClicked(story);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
