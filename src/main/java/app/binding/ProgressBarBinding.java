/*
 * Inflates the card widget's progress layout into a CardWidgetProgressView and checks that the
 * loading progress bar is among its children; it returns nothing, so callers get only the inflated
 * views, plus an exception when the bar is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.stripe.android.view.CardWidgetProgressView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBarBinding implements ViewBinding
{
    public final View root;

    private ProgressBarBinding(final View root, final ProgressBar progressBar) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    // Inflates into the given view and only checks that the progress bar is present.
    public static void inflate(final LayoutInflater layoutInflater, final CardWidgetProgressView progressView) {
        layoutInflater.inflate(R.layout.stripe_card_widget_progress_view, progressView);
        // Searches progressView itself, because the two-argument inflate attached the layout
        // there.
        final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(progressView, R.id.card_loading);
        if (progressBar == null) {
            final String resourceName = progressView.getResources().getResourceName(R.id.card_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        new ProgressBarBinding(progressView, progressBar);
    }
}
