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
import util.ColorHelper;

/**
 * Selects the tour item whose id matches `item`, stores it with the sublist starting at that item,
 * resets the story index, then starts the item's first story.
 */
@DebugMetadata(c = "com.zaldelix.feature.map.ui.MapViewModel$selectItem$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectItemCoroutine extends SuspendLambda implements Function2 {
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
        Tour tour = state.tour;
        // item stays null if the tour, its items or this.item is null, or if no id matches. The
        // state is then written with a null item.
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
                    // Items are compared by id, not by equals. If ids repeat, the first match
                    // wins.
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
        MapState tour2 = mapViewModel.getState();
        Tour tour3 = tour2.tour;
        ArrayList sublistFromItemIndex = MapViewModel.sublistFromItemIndex(mapViewModel, tour3 != null ? tour3.getItems() : null, item);
        MapState foundItem = MapState.copy(tour2, null, null, null, null, item, sublistFromItemIndex, 47);
        viewModel.uiState.setValue(foundItem);
        // The index is reset to 0 even when nothing is found, matching the first story launched
        // below.
        viewModel.currentStoryIndex = 0;
        if (item != null) {
            List<Story> it3 = item.getStories();
            if (it3 != null) {
                Story story = CollectionsKt.firstOrNull(it3);
                if (story != null) {
                    // Launched, not awaited. A null or empty story list starts nothing.
                    ColorHelper.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SelectStory(story, viewModel, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
