/*
 * View binding for a FrameLayout that contains the page-loading ProgressBar. bind looks the
 * progress bar up by id under the given view, and getRoot returns the FrameLayout.
 */
package pdf.viewer.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rajat.pdfviewer.R;

public final class LoadingBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final ProgressBar progressBar;

    private LoadingBinding(FrameLayout frameLayout, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.progressBar = progressBar;
    }

    public static LoadingBinding bind(View view) {
        // If the id is absent, the NullPointerException below carries the resource name of the id
        // instead of returning a partial binding.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pdf_view_page_loading_progress);
        if (progressBar != null) {
            // The root is cast to FrameLayout here, so a view of another type fails with
            // ClassCastException.
            return new LoadingBinding((FrameLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pdf_view_page_loading_progress)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
