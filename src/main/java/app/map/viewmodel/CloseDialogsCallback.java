package app.map.viewmodel;

/**
 * On d(), saves the current player state through the view model.
 */
public final class CloseDialogsCallback implements e0.H_2 {
    public final MapViewModel viewModel;

    public CloseDialogsCallback(MapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d() {
        viewModel.saveCurrentPlayerState();
    }

}
