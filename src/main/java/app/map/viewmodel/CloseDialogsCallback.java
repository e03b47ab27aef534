package app.map.viewmodel;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * On dispose(), saves the current player state through the view model.
 */
public final class CloseDialogsCallback implements DisposableEffectResult {
    public final MapViewModel viewModel;

    public CloseDialogsCallback(MapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        viewModel.saveCurrentPlayerState();
    }

}
